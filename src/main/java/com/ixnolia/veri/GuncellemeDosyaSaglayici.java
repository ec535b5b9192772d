/*
 * Empty subclass of FileProvider; all its behaviour comes from the androidx base class.
 */
package com.ixnolia.veri;

import androidx.core.content.FileProvider;

public final class GuncellemeDosyaSaglayici extends FileProvider {}
