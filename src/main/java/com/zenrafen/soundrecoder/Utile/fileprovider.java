/*
 * Declares an empty subclass of FileProvider that inherits all of its behaviour unchanged.
 */
package com.zenrafen.soundrecoder.Utile;

import androidx.core.content.FileProvider;

public class fileprovider extends FileProvider
{

}
