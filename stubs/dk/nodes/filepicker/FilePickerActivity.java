/*
 * Stand-in for the nodes file picker library (dk.nodes.filepicker), written from this app's
 * calls: an activity without a screen of its own that opens the system file chooser and returns
 * the chosen file's Uri, as a string under the "URI" extra, to whoever started it. Extras read:
 * "TYPE" (one mime type) or "MULTIPLE_TYPES" (several); the app also passes "FILE", true, to ask
 * for a file rather than a camera photo, which is the only mode here.
 */
package dk.nodes.filepicker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public class FilePickerActivity extends Activity {
    private static final String URI = "URI";
    private static final String TYPE = "TYPE";
    private static final String MULTIPLE_TYPES = "MULTIPLE_TYPES";
    private static final int REQUEST_FILE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the chooser is already open and its result is still on its way.
        if (savedInstanceState != null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        String[] types = getIntent().getStringArrayExtra(MULTIPLE_TYPES);
        String type = getIntent().getStringExtra(TYPE);
        if (types != null) {
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, types);
        } else {
            intent.setType(type != null ? type : "*/*");
        }
        startActivityForResult(intent, REQUEST_FILE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri uri = data != null ? data.getData() : null;
        if (requestCode == REQUEST_FILE && resultCode == RESULT_OK && uri != null) {
            Intent result = new Intent();
            result.putExtra(URI, uri.toString());
            setResult(RESULT_OK, result);
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
