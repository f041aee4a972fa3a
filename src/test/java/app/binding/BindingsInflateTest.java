/*
 * Inflates each generated view-binding class under app.binding and checks that it yields a root
 * view. Class files are listed from the build output, loaded by name, and their static inflate is
 * called by reflection, falling back to the overload that takes a parent. Failures are gathered,
 * so one run reports all of them.
 */
package app.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Application;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.toryworks.torycomics.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingsInflateTest {

    /** Every binding inflates its layout through its own inflate and finds each view it binds. */
    @Test
    public void everyBindingInflatesAndBindsItsLayout() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The theme is set before the inflater is taken, so theme attributes that the layouts
        // reference can resolve.
        activity.setTheme(R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(activity);
        File dir = new File("target/classes/app/binding");
        List<String> failed = new ArrayList<>();
        int count = 0;
        for (String name : dir.list()) {
            if (!name.endsWith("Binding.class")) continue;
            Class<?> type = Class.forName("app.binding." + name.replace(".class", ""));
            count++;
            try {
                ViewBinding binding;
                try {
                    Method inflate = type.getMethod("inflate", LayoutInflater.class);
                    binding = (ViewBinding) inflate.invoke(null, inflater);
                } catch (NoSuchMethodException merge) {
                    // Bindings for merge layouts offer only the two-argument inflate, which needs
                    // a parent to attach to.
                    Method inflate = type.getMethod("inflate", LayoutInflater.class, ViewGroup.class);
                    binding = (ViewBinding) inflate.invoke(null, inflater, new FrameLayout(activity));
                }
                assertNotNull(binding.getRoot());
            } catch (Exception e) {
                // Reflection wraps the binding's own exception in InvocationTargetException, so
                // its cause is the one recorded.
                Throwable cause = e.getCause() != null ? e.getCause() : e;
                failed.add(type.getSimpleName() + ": " + cause);
            }
        }
        // Pins how many binding classes were found, so adding or removing a layout binding means
        // changing this number.
        assertEquals(126, count);
        // Comparing against an empty list makes the failure message show every collected entry.
        assertEquals(new ArrayList<String>(), failed);
    }
}
