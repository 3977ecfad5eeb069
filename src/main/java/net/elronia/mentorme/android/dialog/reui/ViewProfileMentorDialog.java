/*
 * Declares an empty class with no fields or methods.
 */
package net.elronia.mentorme.android.dialog.reui;

public class ViewProfileMentorDialog {
}
