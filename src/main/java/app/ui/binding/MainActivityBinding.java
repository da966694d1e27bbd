/*
 * Binds the main activity layout, whose root is a DrawerLayout, and exposes the menu image, a
 * nested menu binding, a TabLayout and a ViewPager. bind resolves six ids under the root in a
 * fixed order. It builds a MainMenuBinding from the navItem view partway through, so that child
 * binding is created before the later ids are checked. Any failure throws out of bind; no partly
 * built binding is returned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.backgroundvideorecorder.videosnapshorts.R;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

public final class MainActivityBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * This is the same object as rootView, because bind passes the root, cast to DrawerLayout, for
   * both.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final AppCompatImageView imageMenu;

  /**
   * A child binding rather than a raw view, so the menu's own views are reached through its
   * fields.
   */
  @NonNull
  public final MainMenuBinding navItem;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private MainActivityBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout,
      @NonNull AppCompatImageView imageMenu, @NonNull MainMenuBinding navItem,
      @NonNull NavigationView navigationView, @NonNull TabLayout tabLayout,
      @NonNull LinearLayout viewGroupAds, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.imageMenu = imageMenu;
    this.navItem = navItem;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the DrawerLayout root, not the parent, is what bind
    // receives.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // A true flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a DrawerLayout fails here with
      // ClassCastException before any id is checked.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.imageMenu;
      AppCompatImageView imageMenu = rootView.findViewById(id);
      if (imageMenu == null) {
        break missingId;
      }

      id = R.id.navItem;
      View navItem = rootView.findViewById(id);
      if (navItem == null) {
        break missingId;
      }
      // MainMenuBinding.bind runs as soon as navItem is found. Whatever it throws propagates from
      // here, before navigationView, tabLayout, viewGroupAds and viewPager are checked.
      MainMenuBinding binding_navItem = MainMenuBinding.bind(navItem);

      id = R.id.navigationView;
      NavigationView navigationView = rootView.findViewById(id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      // viewGroupAds is required like the other views: if it is absent, bind fails and the message
      // names it.
      id = R.id.viewGroupAds;
      LinearLayout viewGroupAds = rootView.findViewById(id);
      if (viewGroupAds == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The same root reference is passed twice, once as the binding root and once as
      // drawerLayout.
      return new MainActivityBinding((DrawerLayout) rootView, drawerLayout, imageMenu,
          binding_navItem, navigationView, tabLayout, viewGroupAds, viewPager);
    }
    // id still holds the last id assigned before the break, so the message names the first missing
    // view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
