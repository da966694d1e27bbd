package com.draverel.video.recorder.background.feature.gallery;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.backgroundvideorecorder.videosnapshorts.R;
import com.google.android.material.tabs.TabLayout;

import app.ui.binding.ActivityViewImageVideoBinding;

import com.draverel.video.recorder.background.common.ThemedActivity;
import com.draverel.video.recorder.background.feature.main.MainPagerAdapter;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/**
 * A two-tab pager in which the video fragment sits at position 0 and the image fragment at
 * position 1.
 */
public final class ViewImageVideoActivity extends ThemedActivity {
   private final Lazy binding;
   private int currentTab;
   private final int[] tabIcons;
   private Lazy videoFragmentLazy;
   private Lazy imageFragmentLazy;

   public ViewImageVideoActivity() {
      this.binding = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewImageVideoBindingFactory(this));
      this.tabIcons = new int[]{R.drawable.ic_baseline_video, R.drawable.ic_entypo_image_inverted};
      // Each fragment is created once and reused, and these same instances are added to the pager,
      // unless setupTabs finds restored ones.
      this.videoFragmentLazy = LazyKt.lazy(VideoFragmentFactory.INSTANCE);
      this.imageFragmentLazy = LazyKt.lazy(ImageFragmentFactory.INSTANCE);
      // currentTab is changed only through setCurrentTab and starts at 1, so toolbar actions go to
      // the video fragment until it is changed.
      this.currentTab = 1;
   }

   public static final void applyTab(ViewImageVideoActivity activity, int position) {
      activity.applyTab(position);
   }

   private final PhotoGalleryFragment getImageFragment() {
      return (PhotoGalleryFragment)this.imageFragmentLazy.getValue();
   }

   private final VideoFragment getVideoFragment() {
      return (VideoFragment)this.videoFragmentLazy.getValue();
   }

   /**
    * Action codes come from the handlers below: 1 share, 2 delete, 3 select all.
    */
   private final void sendImageAction(int action) {
      this.getImageFragment().onToolbarAction(action);
   }

   private final void sendVideoAction(int action) {
      this.getVideoFragment().handleMenuAction(action);
   }

   private final String getStringRes(int resId) {
      return this.getString(resId);
   }

   private final ActivityViewImageVideoBinding getBinding() {
      return (ActivityViewImageVideoBinding)this.binding.getValue();
   }

   private final void setupBackButton() {
      ViewImageVideoActivity activity = this;
      this.getBinding().imageBack.setOnClickListener(view -> handleBackClick(activity, view));
   }

   private static final void handleBackClick(ViewImageVideoActivity activity, View view) {
      activity.onBackPressed();
   }

   private final void setupTabs() {
      FragmentManager fragmentManager = this.getSupportFragmentManager();
      // After a recreation the pager shows the fragments the manager restored, so the toolbar
      // actions must reach those and not new instances.
      for (Fragment restored : fragmentManager.getFragments()) {
         if (restored instanceof VideoFragment) {
            this.videoFragmentLazy = LazyKt.lazyOf(restored);
         } else if (restored instanceof PhotoGalleryFragment) {
            this.imageFragmentLazy = LazyKt.lazyOf(restored);
         }
      }
      MainPagerAdapter pagerAdapter = new MainPagerAdapter(fragmentManager);
      // The order added sets the pager positions, and tabIcons must follow the same order.
      pagerAdapter.addFragment(this.getVideoFragment());
      pagerAdapter.addFragment(this.getImageFragment());
      this.getBinding().viewPager.setAdapter(pagerAdapter);
      this.getBinding().viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
         @Override
         public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
         }

         @Override
         public void onPageScrollStateChanged(int state) {
         }

         @Override
         public void onPageSelected(int position) {
            // Every page change resets the header and clears a fragment's selection.
            ViewImageVideoActivity.applyTab(ViewImageVideoActivity.this, position);
         }
      });
      // setupWithViewPager rebuilds the tabs from the adapter, so icons can only be set after it.
      this.getBinding().tabLayout.setupWithViewPager(this.getBinding().viewPager);
      int index = 0;

      for (int tabCount = this.getBinding().tabLayout.getTabCount(); index < tabCount; ++index) {
         TabLayout.Tab tab = this.getBinding().tabLayout.getTabAt(index);
         // tabIcons must have at least as many entries as there are tabs.
         tab.setIcon(this.tabIcons[index]);
      }
   }

   public static void onSelectAllClick(ViewImageVideoActivity activity, View view) {
      handleSelectAllClick(activity, view);
   }

   public static void onShareClick(ViewImageVideoActivity activity, View view) {
      handleShareClick(activity, view);
   }

   public static void onDeleteClick(ViewImageVideoActivity activity, View view) {
      handleDeleteClick(activity, view);
   }

   private final void setupClickListeners() {
      this.getBinding().imageShare.setOnClickListener(new TabShareClickListener(this));
      this.getBinding().imageDelete.setOnClickListener(new TabDeleteClickListener(this));
      this.getBinding().imageSelectAll.setOnClickListener(new TabSelectAllClickListener(this));
   }

   // The toolbar actions go to the video fragment while currentTab is 1, else to the image fragment.
   private static final void handleShareClick(ViewImageVideoActivity activity, View view) {
      if (activity.currentTab == 1) {
         activity.sendVideoAction(1);
      } else {
         activity.sendImageAction(1);
      }
   }

   private static final void handleDeleteClick(ViewImageVideoActivity activity, View view) {
      if (activity.currentTab == 1) {
         activity.sendVideoAction(2);
      } else {
         activity.sendImageAction(2);
      }
   }

   private static final void handleSelectAllClick(ViewImageVideoActivity activity, View view) {
      if (activity.currentTab == 1) {
         activity.sendVideoAction(3);
      } else {
         activity.sendImageAction(3);
      }
   }

   /**
    * Position 0 clears the image fragment's selection and any other position clears the video one,
    * so landing on a tab clears the other tab.
    */
   private final void applyTab(int position) {
      this.getBinding().textTitle.setText(this.getStringRes(R.string.Gallery));
      this.getBinding().linearOption.setVisibility(View.INVISIBLE);
      if (position == 0) {
         this.getImageFragment().clearSelection();
      } else {
         this.getVideoFragment().clearSelection();
      }
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(this.getBinding().getRoot());
      this.setupBackButton();
      this.setupTabs();
      this.setupClickListeners();
   }

   @Override
   protected void onResume() {
      super.onResume();
   }

   @Override
   protected void onStop() {
      // Calling both positions clears both fragments' selections and resets the header before
      // stopping.
      this.applyTab(0);
      this.applyTab(1);
      super.onStop();
   }

   public final void setCurrentTab(int tab) {
      this.currentTab = tab;
   }

   /**
    * A count of 0 restores the Gallery title and hides the options. Example: 3 gives "3 " followed
    * by the selected string.
    */
   public final void updateSelectionCount(int count) {
      if (count != 0) {
         TextView titleView = this.getBinding().textTitle;
         StringBuilder title = new StringBuilder();
         title.append(count);
         title.append(" ");
         title.append(this.getStringRes(R.string.selected));
         titleView.setText(title.toString());
         this.getBinding().linearOption.setVisibility(View.VISIBLE);
      } else {
         this.getBinding().textTitle.setText(this.getStringRes(R.string.Gallery));
         this.getBinding().linearOption.setVisibility(View.INVISIBLE);
      }
   }

   /**
    * Behaves the same as updateSelectionCount.
    */
   public final void updateSelectionText(int count) {
      if (count != 0) {
         TextView titleView = this.getBinding().textTitle;
         StringBuilder title = new StringBuilder();
         title.append(count);
         title.append(" ");
         title.append(this.getStringRes(R.string.selected));
         titleView.setText(title.toString());
         this.getBinding().linearOption.setVisibility(View.VISIBLE);
      } else {
         this.getBinding().textTitle.setText(this.getStringRes(R.string.Gallery));
         this.getBinding().linearOption.setVisibility(View.INVISIBLE);
      }
   }
}
