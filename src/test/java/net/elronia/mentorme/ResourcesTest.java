/*
 * Checks the app's resources against its code under Robolectric. Every layout in R.layout is
 * inflated, and the app's own layouts are walked for images that draw nothing and buttons with no
 * text. Then every `_ViewBinding` class found on disk is run against the layout its target
 * inflates. Binding classes are found by walking the compiled class directory upward from R.class,
 * and each name leads back to its screen or, for a `$ViewHolder`, to its adapter, which is built
 * by reflection. Faults go into one list instead of failing at the first, so a single run reports
 * them all.
 */
package net.elronia.mentorme;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import net.elronia.mentorme.data.preference.Data;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The resources against the code: every layout inflates in the app's theme, and each generated
 * view binding finds its views, of the types it casts to, in the layout its class inflates.
 */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    @Test
    public void everyLayoutInflatesWithTheViewsItsClassesBind() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Set before any screen or adapter below is constructed by reflection.
        Data.setSharedPreferences(activity);
        LayoutInflater inflater = activity.getLayoutInflater();
        // Shared parent for the bindings: inflating with attachToRoot false takes layout params
        // from it but leaves it empty between iterations.
        FrameLayout parent = new FrameLayout(activity);
        List<String> faults = new ArrayList<>();

        // R.layout holds the libraries' layouts too; those with a <merge> root need a parent.
        for (Field field : R.layout.class.getFields()) {
            try {
                // A fresh container each time, with attach true, lets merge-rooted layouts inflate
                // too; the returned root is that container, so checkArt walks it and every
                // inflated child.
                View root = inflater.inflate(field.getInt(null), new FrameLayout(activity), true);
                // Only layouts with a source file in this module's res folder, found from the
                // working directory, get the art check; library layouts are only inflated.
                if (new File("src/main/res/layout/" + field.getName() + ".xml").exists()) {
                    checkArt(root, field.getName(), faults);
                }
            } catch (RuntimeException e) {
                // InflateException is a RuntimeException, so a broken layout is recorded and the
                // loop goes on.
                faults.add("layout " + field.getName() + ": " + e);
            }
        }

        List<String> bindings = bindingClasses();
        for (String name : bindings) {
            try {
                Class<?> binding = Class.forName(name);
                // Strips the suffix: "x.FooActivity_ViewBinding" gives "x.FooActivity", and
                // "x.FooAdapter$ViewHolder_ViewBinding" gives "x.FooAdapter$ViewHolder", whose
                // adapter is "x.FooAdapter".
                String target = name.substring(0, name.length() - "_ViewBinding".length());
                if (target.endsWith("$ViewHolder")) {
                    // A row holder binds itself when its adapter creates it.
                    bindHolders(Class.forName(target.substring(0, target.length() - "$ViewHolder".length())), activity, parent);
                } else {
                    Class<?> screen = Class.forName(target);
                    if (Modifier.isAbstract(screen.getModifiers())) {
                        continue;
                    }
                    // Needs an accessible no-argument constructor; otherwise the reflective
                    // exception is recorded as this binding's fault.
                    Object instance = screen.getDeclaredConstructor().newInstance();
                    Method onLayoutSet = screen.getMethod("onLayoutSet");
                    // onLayoutSet must be public, since getMethod only finds public ones, and it
                    // must return the layout id, boxed as an Integer.
                    View source = inflater.inflate((Integer) onLayoutSet.invoke(instance), parent, false);
                    // The binding's constructor looks up and casts its views in source, so a
                    // missing id or a wrong view type throws here.
                    binding.getConstructor(screen, View.class).newInstance(instance, source);
                }
            } catch (ReflectiveOperationException | RuntimeException e) {
                // Reflective calls wrap what the code threw in InvocationTargetException; its
                // cause is the binding's own, readable error.
                Throwable cause = e.getCause() != null ? e.getCause() : e;
                faults.add(name + ": " + cause);
            }
        }
        // Guards against a class scan that finds nothing, which would leave faults empty and pass.
        assertTrue(bindings.size() > 150);
        // Comparing with the empty string makes a failure print every fault, one per line.
        assertEquals("", String.join("\n", faults));
    }

    /** Makes the adapter's row holders, one per view type it knows (1 to 3, as the adapters use). */
    private static void bindHolders(Class<?> adapterClass, Context context, ViewGroup parent) throws ReflectiveOperationException {
        // The adapter needs a public constructor that takes just a Context.
        Object adapter = adapterClass.getConstructor(Context.class).newInstance(context);
        int made = 0;
        for (Method method : adapterClass.getMethods()) {
            // A generic adapter's compiled bridge method delegates to the real one, so skipping it
            // avoids building each holder twice.
            if (!method.getName().equals("onCreateViewHolder") || method.isBridge()) {
                continue;
            }
            for (int viewType = 1; viewType <= 3; viewType++) {
                // A one-parameter version takes no view type, yet it is still called three times.
                Object holder = method.getParameterCount() == 1
                        ? method.invoke(adapter, parent) : method.invoke(adapter, parent, viewType);
                made += holder != null ? 1 : 0;
            }
        }
        // Reached when no public onCreateViewHolder exists or every call returned null; an
        // exception from a call propagates instead, wrapped in InvocationTargetException.
        if (made == 0) {
            throw new IllegalStateException("no row made");
        }
    }

    /** The art rule, for the app's own layouts: an image view draws something, a button has a word. */
    private static void checkArt(View view, String layout, List<String> faults) {
        // Names the view by its id entry, or by its class name when it has no id, so the fault
        // points at it.
        String id = view.getId() == View.NO_ID ? view.getClass().getSimpleName()
                : view.getResources().getResourceEntryName(view.getId());
        if (view instanceof ImageView && ((ImageView) view).getDrawable() == null) {
            faults.add("layout " + layout + ": image " + id + " draws nothing");
        }
        // A check box or radio button with no text still shows its button drawable, so it counts
        // as labelled.
        boolean marked = view instanceof CompoundButton && ((CompoundButton) view).getButtonDrawable() != null;
        if (view instanceof Button && ((Button) view).getText().length() == 0 && !marked) {
            faults.add("layout " + layout + ": button " + id + " has no word");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                checkArt(((ViewGroup) view).getChildAt(i), layout, faults);
            }
        }
    }

    /** The generated binding classes of the app, found among its compiled classes. */
    private static List<String> bindingClasses() throws Exception {
        URL base = ResourcesTest.class.getClassLoader().getResource("net/elronia/mentorme/R.class");
        // Four parents up from R.class (mentorme, elronia, net, then the root) is the class root;
        // this needs the classes as plain files, not inside a jar.
        File root = new File(base.toURI()).getParentFile().getParentFile().getParentFile().getParentFile();
        List<String> names = new ArrayList<>();
        collect(new File(root, "net/elronia/mentorme"), root, names);
        return names;
    }

    private static void collect(File dir, File root, List<String> names) {
        for (File file : dir.listFiles()) {
            // A path relative to the root, such as
            // "net/elronia/mentorme/a/FooActivity_ViewBinding.class", becomes
            // "net.elronia.mentorme.a.FooActivity_ViewBinding" below; "$" in nested names passes
            // through unchanged.
            String path = root.toURI().relativize(file.toURI()).getPath();
            if (file.isDirectory()) {
                collect(file, root, names);
            } else if (path.endsWith("_ViewBinding.class")) {
                names.add(path.substring(0, path.length() - ".class".length()).replace('/', '.'));
            }
        }
    }
}
