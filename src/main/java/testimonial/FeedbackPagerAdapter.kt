package testimonial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.caltalio.lib.traclytics.IdResources
import com.caltalio.lib.traclytics.LayoutIds
import com.caltalio.lib.traclytics.StringResourceIds

/** The farmers' testimonials on the new-user home, one slide (slider_testimonial) each. */
class FeedbackPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val testimonials = intArrayOf(StringResourceIds.testimonial_1, StringResourceIds.testimonial_2, StringResourceIds.testimonial_3)

    override fun getCount() = testimonials.size

    override fun getItem(position: Int): Fragment = TestimonialFragment().apply {
        arguments = Bundle().apply { putInt("testimonial", testimonials[position]) }
    }

    class TestimonialFragment : Fragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            val view = inflater.inflate(LayoutIds.slider_testimonial, container, false)
            view.findViewById<TextView>(IdResources.farmer_testimonial_tv).setText(requireArguments().getInt("testimonial"))
            return view
        }
    }
}
