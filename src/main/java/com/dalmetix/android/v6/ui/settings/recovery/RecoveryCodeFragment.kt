/*
 * Shows a recovery code screen whose Compose view renders the view model's UI state as a QR image
 * with buttons to download a PDF and to generate new recovery keys. onCreate obtains the view
 * model from the app component's factory, so it must run before onCreateView reads
 * viewModel.uiState. Loading is started on every resume of the view and again whenever a
 * SyncFinishedEvent arrives; key generation starts from either the button or a GenerateKeysEvent.
 * Each section checks loading first, then an error, then shows its content. All actions run in the
 * view lifecycle's coroutine scope, so they are cancelled once the view is destroyed.
 */
package com.dalmetix.android.v6.ui.settings.recovery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.dalmetix.android.R
import com.dalmetix.android.app.App
import com.dalmetix.android.sync.event.sync.SyncFinishedEvent
import com.dalmetix.android.toolbar.AppToolbar
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.ErrorMessagePlaceHolder
import unnamed.GenerateKeysEvent
import unnamed.LoadingPlaceholder
import unnamed.Logger2
import unnamed.PdfState
import unnamed.RecoveryCodeData
import unnamed.RecoveryCodeEvent
import unnamed.RecoveryCodeUiState
import unnamed.ScreenScaffold
import unnamed.ToolbarFragment

class RecoveryCodeFragment : ToolbarFragment() {

    /**
     * Assigned in onCreate from the app component and used there only to build viewModel.
     */
    lateinit var modelFactory: ViewModelProvider.Factory
    /**
     * Set in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: RecoveryCodeViewModel

    override fun setupToolbar(toolbar: AppToolbar) {
        // Inside with(toolbar) `this` is the toolbar, so this alias reaches the fragment's
        // setTitleRes and isModal.
        val fragment = this
        with(toolbar) {
            reset()
            fragment.setTitleRes(R.string.RecoveryCode)
            // A modal fragment gets a close icon, otherwise a back icon.
            if (fragment.isModal) {
                showCloseIcon()
            } else {
                showBackIcon()
            }
        }
    }

    @Composable
    fun Content(
        recoveryCode: RecoveryCodeData,
        pdfState: PdfState,
        keyState: RecoveryCodeEvent,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            with(recoveryCode) {
                // FillWidth scales the bitmap so its width matches the column and its height
                // follows the aspect ratio, so a tall image pushes the buttons down inside the
                // scrolling column.
                androidx.compose.foundation.Image(
                    bitmap = qrBitmap,
                    contentDescription = "QR code",
                    modifier = Modifier.fillMaxWidth(),
                    contentScale = ContentScale.FillWidth,
                )
            }

            Spacer(Modifier.height(16.dp))

            DownloadPdf(recoveryCode, pdfState)

            Spacer(modifier = Modifier.height(8.dp))

            GenerateKey(keyState)

            // Bottom spacer the height of the system bars, so the last button can scroll clear of
            // the navigation bar.
            Spacer(
                modifier = Modifier.windowInsetsBottomHeight(
                    WindowInsets.systemBars
                )
            )
        }
    }

    @Composable
    fun DownloadPdf(recoveryCode: RecoveryCodeData, pdfState: PdfState) {
        // Loading hides everything, and otherwise an error replaces the button, so the button
        // appears only when neither applies.
        if (pdfState.isLoading) {
            LoadingPlaceholder()
        } else {
            val errorMessage = pdfState.errorMessage
            if (errorMessage != null) {
                ErrorMessagePlaceHolder(errorMessage)
            } else {
                OutlinedButton(
                    onClick = {
                        viewLifecycleOwner.lifecycleScope.launch {
                            viewModel.downloadPdf(
                                requireContext(),
                                recoveryCode.recoveryCode,
                                recoveryCode.qrBitmap
                            )
                        }
                    },
                    border = BorderStroke(1.dp, MaterialTheme.colorScheme.primary)
                ) {
                    downloadPdf(
                    )
                }
            }
        }
    }

    @Composable
    fun GenerateKey(keyState: RecoveryCodeEvent) {
        // Same precedence as DownloadPdf (loading, then error, then button), driven by the
        // generatingKey part of the UI state.
        if (keyState.isLoading) {
            LoadingPlaceholder()
        } else {
            val errorMessage = keyState.errorMessage
            if (errorMessage != null) {
                ErrorMessagePlaceHolder(errorMessage)
            } else {
                OutlinedButton(
                    onClick = {
                        viewLifecycleOwner.lifecycleScope.launch {
                            viewModel.generateRecoveryKeys(parentFragmentManager)
                        }
                    },
                    border = BorderStroke(1.dp, MaterialTheme.colorScheme.primary)
                ) {
                    generateKey()
                }
            }
        }
    }

    /**
     * The screen's column: loading, an error, the code, or nothing. Loading takes precedence over an
     * error, and an error over the data.
     */
    @Composable
    fun RecoveryCodeScreen(state: RecoveryCodeUiState) {
        Column(
            modifier = Modifier.fillMaxWidth().fillMaxHeight().padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            val errorMessage = state.errorMessage
            val data = state.data
            if (state.isLoading) {
                // Extra top gap only in the loading case; the error and content cases start right
                // at the column's padding.
                Spacer(Modifier.height(20.dp))
                LoadingPlaceholder()
            } else if (errorMessage != null) {
                ErrorMessagePlaceHolder(errorMessage)
            } else if (data != null) {
                // pdfProcessing and generatingKey are passed on so each button shows its own
                // loading and error state without replacing the whole screen.
                Content(data, state.pdfProcessing, state.generatingKey)
            }
        }
    }

    /**
     * Button labels read from string resources, used as the contents of the two outlined buttons.
     */
    @Composable
    fun downloadPdf() = Text(stringResource(R.string.DownloadPdf))

    @Composable
    fun generateKey() = Text(stringResource(R.string.GenerateRecoveryCode))

    @Composable
    fun Screen(state: RecoveryCodeUiState) {
        ScreenScaffold(false) {
            RecoveryCodeScreen(state)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ViewModelProvider(this) scopes the view model to the fragment, so the same instance
        // survives configuration changes and view recreation.
        modelFactory = App.getComponent().viewModelFactoryProvider.get()
        viewModel = ViewModelProvider(this, modelFactory).get(
            RecoveryCodeViewModel::class.java
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The ComposeView reads viewModel.uiState, which relies on onCreate having already set
        // viewModel.
        return ComposeView(requireContext()).apply {
            setContent {
                val state = viewModel.uiState
                // Log every new UI state
                LaunchedEffect(state) {
                    Logger2.log("state: $state")
                }
                Screen(state)
            }
        }
    }

    /**
     * EventBus delivers this on the main thread; after a sync finishes, the data is reloaded in
     * the view lifecycle scope.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SyncFinishedEvent) {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.load(requireContext(), parentFragmentManager)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle runs the block each time the view reaches RESUMED and cancels it
            // when the view drops below that state, so load runs again on every resume, for
            // example after returning from another screen.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.load(requireContext(), parentFragmentManager)
            }
        }
    }

    /**
     * A posted GenerateKeysEvent starts key generation the same way the button does, passing the
     * parent fragment manager.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: GenerateKeysEvent) {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.generateRecoveryKeys(parentFragmentManager)
        }
    }
}
