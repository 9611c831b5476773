/*
 * A FileProvider subclass with no added behaviour, giving the provider its own class name.
 */
package acount.ggx_0828.com.kingacount.app;

import android.support.v4.content.FileProvider;

public class PictureProvider extends FileProvider {
}
