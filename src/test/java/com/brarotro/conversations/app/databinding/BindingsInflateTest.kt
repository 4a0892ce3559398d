/*
 * Finds every generated view-binding class by walking the compiled classes directory, then
 * inflates each one through reflection into a frame inside one started AppCompatActivity. A
 * message is collected for each binding that throws, so one broken binding does not stop the rest.
 * The single assertion reports how many of how many failed, and it also fails when the walk found
 * no binding at all.
 */
package com.brarotro.conversations.app.databinding

import android.app.Application
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.brarotro.conversations.app.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File
import java.lang.reflect.InvocationTargetException

/**
 * Every view-binding class of the build (app and sdk/ui databinding packages) inflates its layout in an
 * activity of the app's theme: the layout exists, its views have the types and ids the binding casts and
 * looks up, and every style, attr and drawable they name resolves. Names each binding that throws.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BindingsInflateTest {

    @Test
    fun everyBindingInflatesInTheAppTheme() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // R.class lies in com/brarotro/conversations/app; the five parentFile steps climb through
        // app, conversations, brarotro and com to the classes root.
        val classes = File(R::class.java.getResource("R.class")!!.toURI()).parentFile.parentFile.parentFile.parentFile.parentFile
        val bindings = classes.walk().filter { it.parentFile.name == "databinding" && it.name.endsWith("Binding.class") }
            .map { it.relativeTo(classes).path.removeSuffix(".class").replace(File.separatorChar, '.') }.sorted().toList()
        val failures = bindings.mapNotNull { name ->
            try {
                inflate(Class.forName(name), activity.layoutInflater, FrameLayout(activity))
                null
            } catch (e: Throwable) {
                // Reflection wraps whatever inflate throws in InvocationTargetException, so it is
                // unwrapped first; the whole cause chain is then joined with " <- ", innermost
                // last, after the binding's name.
                generateSequence((e as? InvocationTargetException)?.targetException ?: e) { it.cause }.joinToString(" <- ", "$name: ") { "${it.javaClass.simpleName}: ${it.message}" }
            }
        }
        assertTrue("${failures.size} of ${bindings.size} bindings fail:\n" + failures.joinToString("\n"), bindings.isNotEmpty() && failures.isEmpty())
    }

    /** inflate(inflater, parent, false) for a layout of its own; inflate(inflater, parent) for a merge layout. */
    private fun inflate(type: Class<*>, inflater: LayoutInflater, parent: ViewGroup) {
        // Generated inflate methods are static, so invoke gets null as its receiver; the frame is
        // passed only for layout parameters, with attachToParent false.
        val three = type.methods.firstOrNull { it.name == "inflate" && it.parameterCount == 3 }
        if (three != null) three.invoke(null, inflater, parent, false)
        else type.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java).invoke(null, inflater, parent)
    }
}
