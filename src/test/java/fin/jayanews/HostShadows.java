package fin.jayanews;

import android.app.Activity;
import android.app.LocalActivityManager;
import android.app.TabActivity;
import android.content.Intent;
import android.view.Window;
import android.widget.TabHost;

import java.util.HashMap;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Robolectric as the host of TabActivity (named in robolectric.properties). Its built-in shadows
 * fake TabHost, TabSpec and TabActivity; these implement nothing, so the framework's own code runs.
 * LocalActivityManager builds each tab's activity with Robolectric, as the device would start it.
 */
public class HostShadows
{
    @Implements(TabHost.class)
    public static class TabHostShadow extends ShadowViewGroup {
    }

    @Implements(TabHost.TabSpec.class)
    public static class TabSpecShadow {
    }

    @Implements(TabActivity.class)
    public static class TabActivityShadow extends ShadowActivity {
    }

    @Implements(LocalActivityManager.class)
    public static class LocalActivityManagerShadow {
        private final Map<String, Activity> activities = new HashMap<>();

        @Implementation
        protected Window startActivity(String id, Intent intent) throws ClassNotFoundException {
            Activity activity = activities.get(id);
            if (activity == null) {
                Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName(), true,
                        getClass().getClassLoader()).asSubclass(Activity.class);
                activity = Robolectric.buildActivity(type, intent).create().start().resume().get();
                activities.put(id, activity);
            }
            return activity.getWindow();
        }
    }
}
