/*
 * Registers a FileProvider subclass that adds no behaviour of its own.
 */
package net.elronia.mentorme;

import androidx.core.content.FileProvider;

public class GenericFileProvider extends FileProvider {}
