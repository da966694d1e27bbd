/*
 * Turns the activity_view_image_video layout into a typed holder for a tabbed screen. The inflate
 * overloads create the tree from the layout resource and hand its root to bind, while bind alone
 * wraps a tree inflated elsewhere. bind requires ten child ids and then keeps the root plus eight
 * children: four image views, an option LinearLayout, a TabLayout, the title text and a ViewPager.
 * Code can then connect the tabs to the pager and handle the image actions without further
 * lookups.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.backgroundvideorecorder.videosnapshorts.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityViewImageVideoBinding implements ViewBinding {
    /**
     * Returned by getRoot; the cast in bind means the layout's top element has to be a
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView imageBack;

    @NonNull
    public final AppCompatImageView imageDelete;

    @NonNull
    public final AppCompatImageView imageSelectAll;

    @NonNull
    public final AppCompatImageView imageShare;

    @NonNull
    public final LinearLayout linearOption;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView textTitle;

    @NonNull
    public final ViewPager viewPager;

    /**
     * linearTop and textEmpty arrive here but are not stored, so they stay reachable only through
     * the root even though bind demands them.
     */
    private ActivityViewImageVideoBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView imageBack, @NonNull AppCompatImageView imageDelete,
            @NonNull AppCompatImageView imageSelectAll, @NonNull AppCompatImageView imageShare,
            @NonNull LinearLayout linearOption, @NonNull RelativeLayout linearTop,
            @NonNull TabLayout tabLayout, @NonNull TextView textEmpty, @NonNull TextView textTitle,
            @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.imageBack = imageBack;
        this.imageDelete = imageDelete;
        this.imageSelectAll = imageSelectAll;
        this.imageShare = imageShare;
        this.linearOption = linearOption;
        this.tabLayout = tabLayout;
        this.textTitle = textTitle;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityViewImageVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach, leaving the caller to place getRoot() into a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityViewImageVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is always false here, so the call returns the inflated root rather than parent;
        // parent, when given, still supplies layout params.
        View root = inflater.inflate(R.layout.activity_view_image_video, parent, false);
        // Requires a non-null parent; true with a null parent throws NullPointerException from
        // addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityViewImageVideoBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one leaves the block with its id.
        int id;
        missingId: {
            // Checks run in this order, so with imageBack and viewPager both missing, only
            // imageBack is named in the exception.
            id = R.id.imageBack;
            AppCompatImageView imageBack = rootView.findViewById(id);
            if (imageBack == null) {
                break missingId;
            }

            id = R.id.imageDelete;
            AppCompatImageView imageDelete = rootView.findViewById(id);
            if (imageDelete == null) {
                break missingId;
            }

            id = R.id.imageSelectAll;
            AppCompatImageView imageSelectAll = rootView.findViewById(id);
            if (imageSelectAll == null) {
                break missingId;
            }

            id = R.id.imageShare;
            AppCompatImageView imageShare = rootView.findViewById(id);
            if (imageShare == null) {
                break missingId;
            }

            id = R.id.linearOption;
            LinearLayout linearOption = rootView.findViewById(id);
            if (linearOption == null) {
                break missingId;
            }

            id = R.id.linearTop;
            RelativeLayout linearTop = rootView.findViewById(id);
            if (linearTop == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            TabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }

            // textEmpty must be present for binding to succeed, even though the holder exposes no
            // field for it.
            id = R.id.textEmpty;
            TextView textEmpty = rootView.findViewById(id);
            if (textEmpty == null) {
                break missingId;
            }

            id = R.id.textTitle;
            TextView textTitle = rootView.findViewById(id);
            if (textTitle == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // Casting the root fails with ClassCastException if the layout's top element is not a
            // LinearLayout.
            return new ActivityViewImageVideoBinding((LinearLayout) rootView, imageBack,
                    imageDelete, imageSelectAll, imageShare, linearOption, linearTop, tabLayout,
                    textEmpty, textTitle, viewPager);
        }
        // Builds the message from the id of the first failed lookup, for example the resource name
        // of viewPager when only that child is absent; an id unknown to the resources throws
        // Resources.NotFoundException here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
