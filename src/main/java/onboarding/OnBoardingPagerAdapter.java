package onboarding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caltalio.lib.traclytics.IdResources;
import com.caltalio.lib.traclytics.LayoutIds;
import com.caltalio.lib.traclytics.StringResourceIds;

/** The intro slides: two lines of text each; the first slide has other lines when the god images are shown. */
public class OnBoardingPagerAdapter extends RecyclerView.Adapter<OnBoardingPagerAdapter.SlideHolder> {
    private static final int[][] LINES = {
            {StringResourceIds.onboarding_1_desc_line1, StringResourceIds.onboarding_1_desc_line2},
            {StringResourceIds.onboarding_2_desc_line1, StringResourceIds.onboarding_2_desc_line2},
            {StringResourceIds.onboarding_3_desc_line1, StringResourceIds.onboarding_3_desc_line2}};
    private static final int[] GOD_LINES = {StringResourceIds.onboarding_1_desc_line1_v2, StringResourceIds.onboarding_1_desc_line2_v2};

    private final Context context;
    private final int count;
    private final boolean showGodImages;

    public OnBoardingPagerAdapter(Context context, int count, boolean showGodImages) {
        this.context = context;
        this.count = count;
        this.showGodImages = showGodImages;
    }

    @NonNull
    @Override
    public SlideHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SlideHolder(LayoutInflater.from(context).inflate(LayoutIds.slider_onboarding, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SlideHolder holder, int position) {
        int[] lines = position == 0 && showGodImages ? GOD_LINES : LINES[position];
        holder.title.setText(lines[0]);
        holder.description.setText(lines[1]);
    }

    @Override
    public int getItemCount() {
        return count;
    }

    static class SlideHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView description;

        SlideHolder(View view) {
            super(view);
            title = view.findViewById(IdResources.tv_title);
            description = view.findViewById(IdResources.tv_description);
        }
    }
}
