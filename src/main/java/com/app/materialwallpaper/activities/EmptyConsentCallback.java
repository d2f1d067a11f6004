/*
 * Empty c_2 implementation; MainActivity passes it as the consent info failure callback.
 */
package com.app.materialwallpaper.activities;

import q7.c_2;

public final class EmptyConsentCallback implements c_2 {
}
