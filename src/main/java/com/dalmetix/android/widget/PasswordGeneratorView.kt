/*
 * A FrameLayout that inflates the password generator layout, binds its child views and wires the
 * seek bar, refresh and create-button listeners back to this view. generatePassword computes a
 * password on the IO dispatcher and writes it into the field on Main. Each new call cancels the
 * previous job, so only the latest request can write. The remaining setters forward to the bound
 * views.
 */
package com.dalmetix.android.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.dalmetix.android.R
import com.dalmetix.android.ui.securebrowser.view.AppPasswordGeneratorEditText
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.CreatePasswordClickListener
import unnamed.OnPasswordChangedWatcher
import unnamed.PasswordGeneratorViewBinding
import unnamed.PasswordLengthSeekBarListener
import unnamed.RefreshPasswordListener
import unnamed.SingleArgFunction
import unnamed.generatePasswordString

class PasswordGeneratorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding: PasswordGeneratorViewBinding
    /**
     * Holds the latest generation job so the next call can cancel it; it is null until the first
     * call.
     */
    private var generateJob: Job? = null
    @JvmField
    val passwordField: EditText

    init {
        // Wrapping the context in AppTheme styles the layout with that theme whatever the host's
        // theme is. attachToRoot is false, so addView below makes the layout this view's only
        // child.
        val view = LayoutInflater.from(ContextThemeWrapper(context, R.style.AppTheme))
            .inflate(R.layout.view_password_generator, this, false)
        addView(view)

        // Each required child is looked up by id. A missing one throws a NullPointerException
        // naming the resource, so the constructor fails.
        val button = ViewBindings.findChildViewById<MaterialButton>(view, R.id.vw_pg_bt_create_password)
            ?: throw missingViewException(view, R.id.vw_pg_bt_create_password)
        val hintLayout = ViewBindings.findChildViewById<AppLabelInputLayout>(view, R.id.vw_pg_hint)
            ?: throw missingViewException(view, R.id.vw_pg_hint)
        val passwordText = ViewBindings.findChildViewById<AppPasswordGeneratorEditText>(view, R.id.vw_pg_password)
            ?: throw missingViewException(view, R.id.vw_pg_password)
        val strengthView = ViewBindings.findChildViewById<AppPasswordStrengthView>(view, R.id.vw_pg_password_strength)
            ?: throw missingViewException(view, R.id.vw_pg_password_strength)
        val generatorLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.vw_pg_rl_password_generator)
            ?: throw missingViewException(view, R.id.vw_pg_rl_password_generator)
        val lengthSeekBar = ViewBindings.findChildViewById<AppCompatSeekBar>(view, R.id.vw_pg_sb_password_length)
            ?: throw missingViewException(view, R.id.vw_pg_sb_password_length)
        val lengthText = ViewBindings.findChildViewById<TextView>(view, R.id.vw_pg_tv_password_length)
            ?: throw missingViewException(view, R.id.vw_pg_tv_password_length)

        // The root must be a LinearLayout; any other root type throws a ClassCastException here.
        binding = PasswordGeneratorViewBinding(
            view as LinearLayout,
            button,
            hintLayout,
            passwordText,
            strengthView,
            generatorLayout,
            lengthSeekBar,
            lengthText
        )
        // The editable field inside the custom password view is what all setters and generation
        // use.
        passwordField = passwordText.binding.textView as EditText

        strengthView.watchPasswordField(passwordField)
        // Each listener receives this view, so user actions call back into it.
        lengthSeekBar.setOnSeekBarChangeListener(PasswordLengthSeekBarListener(this, 1))
        passwordText.setRefreshPasswordListener(RefreshPasswordListener(this, 24))
        button.setOnClickListener(CreatePasswordClickListener(this, 18))

        // The !! throws if the drawable resource cannot be loaded.
        val drawable = ContextCompat.getDrawable(context, R.drawable.ic_pg_password_length)!!
        DrawableCompat.setTint(drawable, ContextCompat.getColor(context, R.color.accent))
        lengthText.background = drawable
    }

    fun generatePassword(passwordLength: Int) {
        // Cancelling stops a slower earlier run from overwriting a newer password.
        generateJob?.cancel()
        // Each call builds its own scope; the launched job is kept only so the next call can
        // cancel it.
        generateJob = CoroutineScope(Dispatchers.Main + SupervisorJob()).launch {
            val password = withContext(Dispatchers.IO) {
                generatePasswordString(passwordLength, true, true, true, true)
            }
            // If the job was cancelled meanwhile, the field is left unchanged.
            if (!isActive) return@launch
            passwordField.setText(password)
            // Moves the caret to the end of the new text.
            passwordField.setSelection(passwordField.length())
        }
    }

    fun setAllowToEdit(allowToEdit: Boolean) {
        passwordField.isEnabled = allowToEdit
        // GONE also frees the button's space in the layout.
        binding.button.visibility = if (allowToEdit) View.VISIBLE else View.GONE
    }

    fun setAllowToView(allowToView: Boolean) {
        binding.password.setAllowToView(allowToView)
    }

    fun setHint(hint: String) {
        binding.hint.setText(hint)
    }

    fun setOnPasswordChangedListener(listener: SingleArgFunction) {
        // Each call adds another watcher; earlier listeners stay attached.
        passwordField.addTextChangedListener(OnPasswordChangedWatcher(listener, 2))
    }

    fun setPassword(value: String) {
        // A generation still running is not cancelled, so it can replace this value afterward.
        passwordField.setText(value)
    }
}

// Thrown when a view of the inflated layout is not found
private fun missingViewException(view: View, id: Int): NullPointerException =
    NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
