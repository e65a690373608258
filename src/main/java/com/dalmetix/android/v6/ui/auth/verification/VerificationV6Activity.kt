/*
 * Shows a code-entry screen for an email address passed in the launching intent, requesting a code
 * on first creation and checking the entered pin through the view model. onCreate wires the
 * factory, event bus and view model, seeds the view model's state with the email, and then hands
 * that state to the Compose tree. Screen renders Content only when the state holds data, and Code
 * swaps between a loader and the pin field according to the checking state. When the state reports
 * the verification as completed, a sticky event is posted and the activity finishes.
 */
package com.dalmetix.android.v6.ui.auth.verification

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.booleanResource
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.dalmetix.android.R
import com.dalmetix.android.activity.BaseActivity
import com.dalmetix.android.app.App
import kotlinx.coroutines.launch
import unnamed.AppComponentHolder
import unnamed.ChooseEmailAppAction
import unnamed.CheckingState
import unnamed.EventBus
import unnamed.LoadingPlaceholder
import unnamed.ErrorMessagePlaceHolder
import unnamed.PinView
import unnamed.VerificationData
import unnamed.VerificationV6UiState

class VerificationV6Activity : BaseActivity() {
    /**
     * These lateinit fields are set at the start of onCreate, so any use before onCreate runs,
     * including the resendVerificationEmail extension, throws.
     */
    lateinit var modelFactory: ViewModelProvider.Factory
    lateinit var eventBus: EventBus
    lateinit var viewModel: VerificationV6ViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val app = App.instance
        val component = AppComponentHolder.getComponent()
        modelFactory = component.viewModelFactoryProvider.get()
        eventBus = component.eventBusProvider.get()
        // The view model is scoped to this activity through ViewModelProvider, so it and its state
        // outlive configuration recreation.
        viewModel = ViewModelProvider(this, modelFactory).get(VerificationV6ViewModel::class.java)

        // The code is requested only on first creation, because on recreation the retained view
        // model already holds the email and request state.
        if (savedInstanceState == null) {
            val email = intent?.getStringExtra("arg_email") ?: ""
            // When the extra is absent or empty, the screen closes without requesting any code.
            if (email.isEmpty()) {
                finish()
            } else {
                lifecycleScope.launch {
                    // The email is stored before getCode runs, because Screen draws Content only
                    // once data is non-null.
                    viewModel.setState(viewModel.getState().copy(data = VerificationData(email)))
                    viewModel.getCode(email)
                }
            }
        }
        setContent {
            val uiState = viewModel.getState()
            Screen(uiState = uiState)
            // A verified device is reported to the screen that asked for it (RecoverAccountActivity),
            // sticky because that screen is paused, and off the bus, until this one closes.
            LaunchedEffect(uiState.verificationCompleted) {
                if (uiState.verificationCompleted) {
                    eventBus.postSticky(VerifiedEvent())
                    finish()
                }
            }
        }
    }

    @Composable
    fun Screen(uiState: VerificationV6UiState) {
        Column(
            Modifier
                .background(colorResource(R.color.background_window_white))
                .fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Surface(
                shadowElevation = 4.dp,
                content = { ToolbarContent() }
            )
            Box(
                Modifier
                    .then(if (booleanResource(R.bool.tablet)) Modifier.width(500.dp) else Modifier.fillMaxWidth())
                    .fillMaxSize()
                    .padding(16.dp),
                contentAlignment = Alignment.Center
            ) {
                // Until data is set, the box stays empty under the toolbar.
                uiState.data?.let { data ->
                    Content(data, uiState.checkingCode)
                }
            }
        }
    }

    @Composable
    fun Content(
        data: VerificationData,
        checkingCode: CheckingState,
    ) {
        val scrollState = rememberScrollState()
        Column(
            Modifier.verticalScroll(scrollState),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.CodeSent, data.email),
                modifier = Modifier,
                fontSize = 18.sp,
                color = colorResource(R.color.textColor),
                textAlign = TextAlign.Center,
            )
            Spacer(modifier = Modifier.height(48.dp))
            Code(data.email, checkingCode)
            // The check-email button is hidden while an error message is shown below the pin
            // field.
            if (checkingCode.message == null) {
                CheckEmailButton()
            }
            Spacer(modifier = Modifier.height(48.dp))
            Text(
                text = stringResource(R.string.VerificationEmailNotArrived),
                modifier = Modifier,
                fontSize = 14.sp,
                color = colorResource(R.color.textColorLight),
                textAlign = TextAlign.Center,
            )
            // This spacer grows to the keyboard's height, so scrolling can bring content above the
            // on-screen keyboard.
            Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.ime))
        }
    }

    @Composable
    fun Code(email: String, state: CheckingState) {
        // The fixed 70 dp height keeps the layout from jumping when the loader and PinView replace
        // each other.
        Box(Modifier.height(70.dp), contentAlignment = Alignment.Center) {
            if (state.loading) {
                LoadingPlaceholder()
            } else {
                // Each completed pin starts checkCode in the activity's lifecycle scope, so the
                // check is cancelled if the activity is destroyed.
                PinView(onPinComplete = { code: String ->
                    lifecycleScope.launch {
                        viewModel.checkCode(applicationContext, email, code)
                    }
                })
            }
        }
        // The error is drawn under the code box, and it stays there while the state keeps a
        // message.
        state.message?.let { errorMessage ->
            Spacer(Modifier.height(8.dp))
            ErrorMessagePlaceHolder(errorMessage)
        }
    }

    @Composable
    fun CheckEmailButton() {
        TextButton(
            onClick = { ChooseEmailAppAction(this@VerificationV6Activity, 0).invoke() },
        ) {
            Text(stringResource(R.string.CheckEmail))
        }
    }

    /**
     * The screen's bar: back leaves the screen.
     */
    @Composable
    fun ToolbarContent() {
        Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = { ChooseEmailAppAction(this@VerificationV6Activity, 1).invoke() }) {
                Text(stringResource(R.string.Back))
            }
            Text(stringResource(R.string.EnterCode), fontSize = 20.sp)
        }
    }
}
