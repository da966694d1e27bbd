package scratchstart;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import app.ui.binding.MainActivityBinding;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StartScratchTest {
    public static class A extends AppCompatActivity {
        MainActivityBinding b;
        @Override protected void onCreate(android.os.Bundle s) {
            setTheme(com.backgroundvideorecorder.videosnapshorts.R.style.AppTheme);
            super.onCreate(s); b = MainActivityBinding.inflate(getLayoutInflater()); setContentView(b.getRoot()); }
    }
    @Test public void back() {
        ActivityController<A> c = Robolectric.buildActivity(A.class).setup();
        c.get().b.drawerLayout.openDrawer(GravityCompat.START);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        System.out.println("drawer open " + c.get().b.drawerLayout.isDrawerOpen(GravityCompat.START));
        c.get().onBackPressed();
        System.out.println("finishing after back (drawer open) " + c.get().isFinishing());
        c.get().onBackPressed();
        System.out.println("finishing after back " + c.get().isFinishing() + " " + c.get().isTaskRoot());
    }
}
