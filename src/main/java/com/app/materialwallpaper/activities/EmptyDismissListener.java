/*
 * Implements f_2 by ignoring the error passed to b; MainActivity uses it when the consent form
 * fails to load.
 */
package com.app.materialwallpaper.activities;

import q7.f_2;

public final class EmptyDismissListener implements f_2 {
    @Override
    public final void b(b6.f_2 formError) {
    }
}
