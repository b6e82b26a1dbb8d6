package com.caltalio.android.sdk.cointech.features.referral.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.caltalio.android.sdk.cointech.databinding.RowProductItemBinding
import com.caltalio.android.sdk.cointech.features.referral.data.local.ProductItem
import com.caltalio.android.sdk.cointech.features.referral.utils.load

class ProductItemListAdapter(
    val context: Context,
    private val listener: ProdItemClickListener
) : RecyclerView.Adapter<ProductItemListAdapter.ProductViewHolder>() {

    private val productList = ArrayList<ProductItem>()

    interface ProdItemClickListener {
        fun onProdItemClicked(position: Int, pItem: ProductItem) {}
    }

    fun update(list: List<ProductItem>) {
        productList.clear()
        productList.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount() = productList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ProductViewHolder(RowProductItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        val item = productList[position]
        holder.binding.productImageView.load(item.referral_image_url)
        holder.binding.root.setOnClickListener { listener.onProdItemClicked(holder.bindingAdapterPosition, item) }
    }

    class ProductViewHolder(val binding: RowProductItemBinding) : RecyclerView.ViewHolder(binding.root)
}
