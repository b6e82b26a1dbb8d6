/*
 * Shows referral products in a two-column grid and opens the refer-and-earn screen for a tapped
 * item. onCreate binds the layout, then sets up the toolbar, the list and the observer. onResume
 * asks the view model to reload the list. The observer feeds the results into the adapter and
 * dismisses the loading dialog shown during setup. A tap passes the SDK user id and the item's
 * referral image URL and id as Intent extras.
 */
package com.caltalio.android.sdk.cointech.features.referral.ui.activities

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.caltalio.android.sdk.cointech.CointechSdk
import com.caltalio.android.sdk.cointech.R
import com.caltalio.android.sdk.cointech.databinding.ActivityProductListBinding
import com.caltalio.android.sdk.cointech.features.BaseActivity
import com.caltalio.android.sdk.cointech.features.referral.adapters.ProductItemListAdapter
import com.caltalio.android.sdk.cointech.features.referral.data.local.ProductItem
import com.caltalio.android.sdk.cointech.features.referral.ui.dialogs.LoadingProgressDialogFragment
import com.caltalio.android.sdk.cointech.features.referral.ui.viewModels.ProductListInfoViewModel

class ProductListActivity : BaseActivity(), ProductItemListAdapter.ProdItemClickListener {

    /**
     * Scoped to this activity through viewModels(), so it survives configuration changes and the
     * observer re-attaches to it on recreation.
     */
    private val viewModel: ProductListInfoViewModel by viewModels()
    lateinit var binding: ActivityProductListBinding
    lateinit var adapter: ProductItemListAdapter
    lateinit var progressDialog: LoadingProgressDialogFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_product_list)

        binding.recyclerView.run {
            adapter = ProductItemListAdapter(applicationContext, this@ProductListActivity)
        }


        binding.customToolbar.setNavigationOnClickListener {
            goToBackActivity()
        }
        initToolbar()
        initViews()
        initObserver()


    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The Up arrow closes this screen, and the call still falls through to super.
            android.R.id.home -> finish()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun initToolbar() {
        title = getString(R.string.choose_referal_prod)

        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
        }
    }

    override fun onResume() {
        super.onResume()

        // Reloads on every resume, so coming back from the refer-and-earn screen refreshes the
        // list.
        viewModel.getRefProdList(applicationContext)
    }

    private fun initViews() {
        // Must be created before showProgress, which needs the instance; the dialog then stays up
        // until the observer receives the first response.
        progressDialog = LoadingProgressDialogFragment()
        showProgress()

        adapter = ProductItemListAdapter(applicationContext, this@ProductListActivity)

        val layoutManager = GridLayoutManager(applicationContext, 2)

        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter

        binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // NO_POSITION (-1) is returned for views that are being removed, and the else
                // branch handles that case.
                val position = parent.getChildAdapterPosition(view)
                val column = position % 2 // Column number (0 or 1)

                // Raw pixels, not scaled by screen density.
                val spacing = 10

                if (position >= 0) {
                    // Column 0 gets left 10 and right 5, and column 1 gets left 5 and right 10.
                    // The outer edges are therefore 10, and the centre gap adds up to 10.
                    outRect.left = spacing - column * spacing / 2
                    outRect.right = (column + 1) * spacing / 2
                    // Only the first row gets a top margin; later rows rely on the bottom margin
                    // of the row above them.
                    if (position < 2) {
                        outRect.top = spacing
                    }
                    outRect.bottom = spacing
                } else {
                    outRect.left = 0
                    outRect.right = 0
                    outRect.top = 0
                    outRect.bottom = 0
                }
            }
        })
    }

    private fun initObserver() {
        viewModel.prodListResponse.observe(this, Observer {
            // The dialog is dismissed on both outcomes; on failure the adapter keeps whatever
            // items it already had.
            if (it.status) {
                adapter.update(it.data)
                hideProgress()
            } else {
                hideProgress()
            }
        })
    }

    private fun goToBackActivity() {
        onBackPressed()
    }

    override fun onProdItemClicked(position: Int, pItem: ProductItem) {
        super.onProdItemClicked(position, pItem)
        val intent = Intent(this, ReferAndEarnActivity::class.java)
        // The extra keys are plain strings, so they must match the names read by
        // ReferAndEarnActivity; the user id is sent as an Int.
        intent.putExtra("user_id", CointechSdk.userID.toInt())
        intent.putExtra("referral_image_url", pItem.referral_image_url)
        intent.putExtra("referral_id", pItem.referral_id)
        startActivity(intent)
    }

    private fun showProgress() {
        // Hides any current display first, so every show starts from a hidden dialog.
        hideProgress()


        LoadingProgressDialogFragment.showDialog(
            progressDialog,
            supportFragmentManager
        )
    }


    private fun hideProgress() {
        LoadingProgressDialogFragment.hideDialog(progressDialog)
    }

}
