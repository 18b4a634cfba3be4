/*
 * Checks under Robolectric that the app's generated resource table, manifest and themes agree. One
 * test walks every nested class of R by reflection, checks that each id resolves back to its own
 * type and entry name, and loads resources of common kinds. The other tests check the manifest's
 * label, icon and theme, and the colours both themes resolve.
 */
package com.selvevio.FamiliaNaIgreja;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.content.res.TypedArray;
import java.io.InputStream;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
  private final Context context = RuntimeEnvironment.getApplication();
  private final Resources resources = context.getResources();

  @Test
  public void everyIdInRResolvesToItsOwnTypeAndName() throws Exception {
    for (Class<?> type : R.class.getDeclaredClasses()) {
      for (Field field : type.getDeclaredFields()) {
        // Resource ids are static fields, so no instance is passed.
        int id = field.getInt(null);
        assertEquals(type.getSimpleName(), resources.getResourceTypeName(id));
        // Entry names can hold dots while R field names use underscores, so Theme.App.SplashScreen
        // must match Theme_App_SplashScreen.
        assertEquals(field.getName(), resources.getResourceEntryName(id).replace('.', '_'));
        switch (type.getSimpleName()) {
          // Colours are only required to load without throwing.
          case "color": resources.getColor(id, null); break;
          case "drawable": case "mipmap": assertNotNull(resources.getDrawable(id, null)); break;
          // Every integer resource must equal 8081, so adding one with another value fails this
          // test.
          case "integer": assertEquals(8081, resources.getInteger(id)); break;
          // Reading one byte proves the stream opens, and try-with-resources closes it.
          case "raw": try (InputStream in = resources.openRawResource(id)) { in.read(); } break;
          case "string": assertNotNull(resources.getString(id)); break;
          default: break;
        }
      }
    }
    assertEquals("FamiliaNaIgreja", context.getString(R.string.app_name));
    assertEquals("localhost", context.getString(R.string.react_native_dev_server_ip));
  }

  @Test
  public void manifestGivesTheApplicationItsLabelIconAndTheme() {
    ApplicationInfo info = context.getApplicationInfo();
    assertEquals(R.string.app_name, info.labelRes);
    assertEquals(R.mipmap.ic_launcher, info.icon);
    assertEquals(R.style.AppTheme, info.theme);
    assertEquals("FamiliaNaIgreja", info.loadLabel(context.getPackageManager()).toString());
  }

  @Test
  public void bothThemesGiveTheColoursTheyAreBuiltOn() {
    int[] attrs = {android.R.attr.colorPrimary, android.R.attr.colorPrimaryDark, android.R.attr.windowBackground};
    for (int style : new int[] {R.style.AppTheme, R.style.Theme_App_SplashScreen}) {
      // A fresh theme per style keeps attributes of the first style out of the second.
      Resources.Theme theme = resources.newTheme();
      theme.applyStyle(style, true);
      // Indexes 0 to 2 follow the order of attrs, and an unresolved attribute yields the default
      // 0.
      TypedArray colours = theme.obtainStyledAttributes(attrs);
      assertEquals(resources.getColor(R.color.colorPrimary, null), colours.getColor(0, 0));
      assertEquals(resources.getColor(R.color.colorPrimaryDark, null), colours.getColor(1, 0));
      // Only the splash theme is required to set windowBackground.
      if (style == R.style.Theme_App_SplashScreen) {
        assertEquals(resources.getColor(R.color.splashscreen_background, null), colours.getColor(2, 0));
      }
      colours.recycle();
    }
  }
}
