// Stands in for the part of the Android system that Robolectric leaves out at start: a device
// installs the content providers that the manifest declares before Application.onCreate runs
// (Robolectric creates them only when first queried), and each start is a new process, so the
// app's process-wide singletons start empty. Used as the application under Robolectric.
package host;

import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import com.module.common.ComicsApplication;
import com.module.common.db.DbManager;
import com.module.common.db.WorksDao;

import java.lang.reflect.Field;

public class HostApplication extends ComicsApplication {
    @Override
    public void onCreate() {
        try {
            for (Class<?> c : new Class<?>[]{WorksDao.class, DbManager.class}) {
                Field instance = c.getDeclaredField("instance");
                instance.setAccessible(true);
                instance.set(null, null);
            }
            ProviderInfo[] providers = getPackageManager()
                    .getPackageInfo(getPackageName(), PackageManager.GET_PROVIDERS).providers;
            for (ProviderInfo info : providers == null ? new ProviderInfo[0] : providers) {
                ContentProvider provider = (ContentProvider) Class.forName(info.name).getDeclaredConstructor().newInstance();
                provider.attachInfo(this, info);
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
