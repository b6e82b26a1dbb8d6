/*
 * Holds direct references to the four image views and four text views under a LinearLayout root,
 * so callers reach them without repeated lookups. bind is the only way to build one: it searches
 * the root for each required child in a fixed order and either returns a fully populated binding
 * or throws, naming the first ID it could not find. The rootView and container fields refer to the
 * same LinearLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltalio.lib.traclytics.IdResources;

public final class BenefitsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    /**
     * Same object as rootView, because bind casts the root view itself to fill it.
     */
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final ImageView benefitIcon1;
    @NonNull
    public final ImageView benefitIcon2;
    @NonNull
    public final ImageView benefitIcon3;
    @NonNull
    public final ImageView benefitIcon4;
    @NonNull
    public final TextView benefitText1;
    @NonNull
    public final TextView benefitText2;
    @NonNull
    public final TextView benefitText3;
    @NonNull
    public final TextView benefitText4;

    /**
     * Private, so instances come only from bind, which passes a non-null view for every argument.
     */
    private BenefitsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
                            @NonNull ImageView benefitIcon1, @NonNull ImageView benefitIcon2, @NonNull ImageView benefitIcon3,
                            @NonNull ImageView benefitIcon4, @NonNull TextView benefitText1, @NonNull TextView benefitText2,
                            @NonNull TextView benefitText3,
                            @NonNull TextView benefitText4) {
        this.rootView = rootView;
        this.container = container;
        this.benefitIcon1 = benefitIcon1;
        this.benefitIcon2 = benefitIcon2;
        this.benefitIcon3 = benefitIcon3;
        this.benefitIcon4 = benefitIcon4;
        this.benefitText1 = benefitText1;
        this.benefitText2 = benefitText2;
        this.benefitText3 = benefitText3;
        this.benefitText4 = benefitText4;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the layout root given to bind, which is also container.
        return rootView;
    }

    @NonNull
    public static BenefitsBinding bind(@NonNull View rootView) {

        // Holds the ID of the lookup in progress, so after a failed lookup it names the missing
        // view for the error message.
        int id;
        missingId:
        {
            // A root that is not a LinearLayout throws ClassCastException here, before any child
            // lookup.
            LinearLayout container = (LinearLayout) rootView;
            id = IdResources.iv_benefit_1;
            // Each lookup runs only if the one before succeeded, so the search stops at the first
            // missing child; if iv_benefit_3 is absent, id still holds iv_benefit_3 when control
            // leaves the block.
            ImageView benefitIcon1 = ViewBindings.findChildViewById(rootView, id);
            if (benefitIcon1 != null) {
                id = IdResources.iv_benefit_2;
                ImageView benefitIcon2 = ViewBindings.findChildViewById(rootView, id);
                if (benefitIcon2 != null) {
                    id = IdResources.iv_benefit_3;
                    ImageView benefitIcon3 = ViewBindings.findChildViewById(rootView, id);
                    if (benefitIcon3 != null) {
                        id = IdResources.iv_benefit_4;
                        ImageView benefitIcon4 = ViewBindings.findChildViewById(rootView, id);
                        if (benefitIcon4 != null) {
                            id = IdResources.tv_benefit_1;
                            TextView benefitText1 = ViewBindings.findChildViewById(rootView, id);
                            if (benefitText1 != null) {
                                id = IdResources.tv_benefit_2;
                                TextView benefitText2 = ViewBindings.findChildViewById(rootView, id);
                                if (benefitText2 != null) {
                                    id = IdResources.tv_benefit_3;
                                    TextView benefitText3 = ViewBindings.findChildViewById(rootView, id);
                                    if (benefitText3 != null) {
                                        id = IdResources.tv_benefit_4;
                                        TextView benefitText4 = ViewBindings.findChildViewById(rootView, id);
                                        if (benefitText4 != null) {
                                            // Reached only when all eight children were found; the
                                            // root is cast again for the rootView field.
                                            return new BenefitsBinding((LinearLayout) rootView, container, benefitIcon1,
                                                    benefitIcon2, benefitIcon3, benefitIcon4, benefitText1, benefitText2, benefitText3,
                                                    benefitText4);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null; getResourceName turns the numeric ID into its
        // resource name and throws Resources.NotFoundException if the ID is not a known resource.
        String missingId = rootView.getResources().getResourceName(id);
        // The missing view is reported as a NullPointerException whose message carries the
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
