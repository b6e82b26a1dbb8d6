package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

/** Binding of activity_people_list: the people, the totals header and the add button. */
public abstract class ActivityPeopleListBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final ImageView ivGodImage;
    @NonNull
    public final ImageView ivTotalIcon;
    @NonNull
    public final TextView tvTotal;
    @NonNull
    public final TextView tvNetIncomeMessage;
    @NonNull
    public final TextView tvExpense;
    @NonNull
    public final TextView tvSell;
    @NonNull
    public final YouTubePlayerView ytplayer;
    @NonNull
    public final RecyclerView rvPeople;
    @NonNull
    public final MaterialButton btnAddNew;

    protected ActivityPeopleListBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout headerLayout,
            ImageView ivGodImage, ImageView ivTotalIcon, TextView tvTotal, TextView tvNetIncomeMessage, TextView tvExpense,
            TextView tvSell, YouTubePlayerView ytplayer, RecyclerView rvPeople, MaterialButton btnAddNew) {
        super(bindingComponent, root, localFieldCount);
        this.headerLayout = headerLayout;
        this.ivGodImage = ivGodImage;
        this.ivTotalIcon = ivTotalIcon;
        this.tvTotal = tvTotal;
        this.tvNetIncomeMessage = tvNetIncomeMessage;
        this.tvExpense = tvExpense;
        this.tvSell = tvSell;
        this.ytplayer = ytplayer;
        this.rvPeople = rvPeople;
        this.btnAddNew = btnAddNew;
    }
}
