/*
 * Contract for views whose button tint list and PorterDuff mode can be set; only the list can be
 * read back.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

public interface SupportButtonTintable
{
    void setSupportButtonTintList(final ColorStateList p0);
    
    void setSupportButtonTintMode(final PorterDuff.Mode p0);
    
    ColorStateList getSupportButtonTintList();
}
