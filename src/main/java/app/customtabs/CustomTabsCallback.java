package app.customtabs;

import android.os.IInterface;

/**
 * The callback that a Custom Tabs session reports to.
 */
public interface CustomTabsCallback extends IInterface {
}
