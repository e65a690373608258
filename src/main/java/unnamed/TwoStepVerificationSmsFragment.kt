/*
 * Builds, in Compose, a form for turning on two-step verification by SMS: pick a country, type a
 * phone number, request a code, type it in and confirm. The whole tree renders from one
 * TwoStepVerificationSmsUiState that Screen receives and passes down to Content and its children.
 * User input goes back to the view model through parsePhoneNumber, setCode, sendCode and enable,
 * while the country picker also writes a copied state straight into viewModel.state. The send
 * button shows once a phone number is detected, the code field shows when showEnterCode is set,
 * and the enable button shows for a six-character code not flagged incorrect.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.MenuAnchorType
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.dalmetix.android.R
import com.dalmetix.android.app.App
import com.dalmetix.android.ui.twostepverification.fragment.sms.BackupCodeEffect
import com.dalmetix.android.ui.twostepverification.fragment.sms.TwoStepVerificationSmsViewModel

class TwoStepVerificationSmsFragment : BaseFragment() {

    /**
     * These lateinit fields are set in onCreate; reading one earlier, for example from a
     * composable before onCreate has run, throws UninitializedPropertyAccessException.
     */
    lateinit var modelFactory: ViewModelProvider.Factory

    lateinit var eventBus: EventBus

    lateinit var viewModel: TwoStepVerificationSmsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Dependencies are taken straight from the application component
        val component = App.instance.component()
        // The factory must be assigned before the provider call below, which uses it to build the
        // view model.
        modelFactory = component.viewModelFactoryProvider.get()
        eventBus = component.eventBusProvider.get()
        // Scoping the provider to this fragment returns the same view model instance across
        // configuration changes, so form state and running requests outlive view recreation.
        viewModel = ViewModelProvider(this, modelFactory).get(TwoStepVerificationSmsViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // Children get this value as parameters and do not read the view model while
                // rendering; only click and change handlers touch viewModel directly.
                val state: TwoStepVerificationSmsUiState = viewModel.state
                // Once enabled, the backup codes go on to the wizard's next step.
                BackupCodeEffect(state, this@TwoStepVerificationSmsFragment)
                Screen(state)
            }
        }
    }

    @Composable
    fun Screen(state: TwoStepVerificationSmsUiState) {
        // The form needs the countries: until they are loaded the scaffold shows progress. Later
        // requests show their loading per button through LoadingPlaceholder.
        ScreenScaffold(isLoading = state.isLoading) {
            // Content unwraps countries with !!, which is safe only because of this null check.
            if (state.countries != null) Content(uiState = state)
        }
    }

    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    fun Content(uiState: TwoStepVerificationSmsUiState) {
        // The outer column stacks a scrolling form area, then the enable button pinned under it,
        // then a bottom spacer for the keyboard or system bars.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // weight(1f) gives this column whatever height the enable button and bottom spacer
            // leave, so the form scrolls while the button stays at the bottom.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 24.dp)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start,
            ) {
                Enable2fa(
                    countries = uiState.countries!!,
                    selectedCountry = uiState.selectedCountry,
                    phoneNumber = uiState.phoneNumber,
                )

                Spacer(Modifier.height(16.dp))

                // The fade runs each time detectedPhoneNumber changes value; the button shows only
                // once a valid number is detected.
                Crossfade(targetState = uiState.detectedPhoneNumber, label = "Send code button", modifier = Modifier.align(
                    Alignment.CenterHorizontally)) {
                    // it is the value being faded to or from, so during the fade the old content
                    // is drawn with the old value rather than the current state.
                    if (it != null) SendCodeButton(
                        isLoading = uiState.isLoadingCode,
                        seconds = uiState.secondsLeftToRequestCode,
                        errorMessage = uiState.errorGettingCode,
                    )
                }

                Spacer(Modifier.height(16.dp))

                // The code field fades in and out with showEnterCode, which the view model
                // controls; this screen never sets it.
                Crossfade(targetState = uiState.showEnterCode, label = "Show enter code", modifier = Modifier.align(
                    Alignment.CenterHorizontally)) {
                    if (it) ShowEnterCode(
                        modifier = Modifier,
                        code = uiState.code,
                        isError = uiState.incorrectCode,
                    )
                }
            }

            // Example: code "12345" gives false and hides the button; "123456" with incorrectCode
            // false shows it; with incorrectCode true it stays hidden even at six characters.
            // Length counts characters, not digits.
            Crossfade(targetState = !uiState.incorrectCode && uiState.code.length == 6, label = "Enable button", modifier = Modifier.align(
                Alignment.CenterHorizontally)) {
                if (it) EnableButton(
                    isLoading = uiState.isEnablingCode,
                    errorMessage = uiState.errorEnablingCode,
                )
            }

            // While the keyboard is open the spacer takes the keyboard's inset height, which keeps
            // the enable button above it; otherwise it reserves the system bars' bottom inset.
            if (WindowInsets.isImeVisible)
                Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.ime))
            else
                Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.systemBars))
        }
    }

    @Composable
    fun Enable2fa(
        countries: List<CountryCode>,
        selectedCountry: CountryCode?,
        phoneNumber: String,
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                stringResource(R.string.TwoStepSmsEnterPhoneNumber),
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                color = MaterialTheme.colorScheme.onBackground,
            )
            Spacer(Modifier.height(16.dp))
            Countries(
                countries = countries,
                selectedCountry = selectedCountry,
            )
            Spacer(Modifier.height(16.dp))
            PhoneNumber(
                number = phoneNumber,
                countryCode = selectedCountry?.code,
            )
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun Countries(
        countries: List<CountryCode>,
        selectedCountry: CountryCode?,
    ) {
        // remember keeps the open/closed flag only while Countries stays in the composition; it is
        // not saved in the view model or across configuration changes.
        var isExpanded by remember {
            mutableStateOf(false)
        }

        ExposedDropdownMenuBox(
            expanded = isExpanded,
            onExpandedChange = { isExpanded = it },
        ) {
            // Passing the box scope lets CountryDropdownContent call menuAnchor and
            // ExposedDropdownMenu, which exist only as members of that scope.
            CountryDropdownContent(
                selectedCountry = selectedCountry,
                countries = countries,
                expanded = isExpanded,
                scope = this,
                onDismiss = { isExpanded = false },
            )
        }
    }

    /**
     * The selected country in a read-only field that opens the list of countries; picking one
     * makes it the selected country and reads the typed number again for it.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun CountryDropdownContent(
        selectedCountry: CountryCode?,
        countries: List<CountryCode>,
        expanded: Boolean,
        scope: ExposedDropdownMenuBoxScope,
        onDismiss: () -> Unit,
    ) = with(scope) {
        // PrimaryNotEditable makes taps on the field open the menu; readOnly plus the empty
        // onValueChange keeps the text under state control. With no country selected the field is
        // empty, otherwise it reads as name followed by dialing code in parentheses.
        OutlinedTextField(
            modifier = Modifier
                .menuAnchor(MenuAnchorType.PrimaryNotEditable)
                .fillMaxWidth(),
            readOnly = true,
            singleLine = true,
            value = selectedCountry?.let { "${it.name} (${it.dialingCode})" } ?: "",
            onValueChange = {},
            trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded) },
        )
        ExposedDropdownMenu(expanded = expanded, onDismissRequest = onDismiss) {
            // In each item's click handler the copy must be written before parsePhoneNumber, which
            // reads viewModel.state.phoneNumber afterwards; onDismiss then sets isExpanded to
            // false in Countries, closing the menu.
            countries.forEach { country ->
                DropdownMenuItem(
                    text = { Text("${country.name} (${country.dialingCode})") },
                    onClick = {
                        viewModel.state = viewModel.state.copy(selectedCountry = country)
                        viewModel.parsePhoneNumber(viewModel.state.phoneNumber)
                        onDismiss()
                    },
                )
            }
        }
    }

    @Composable
    fun PhoneNumber(
        number: String,
        countryCode: String?,
    ) {
        // Formats the entered number for the selected country
        val visualTransformation = remember(countryCode) {
            // Keyed on countryCode, a new transformation is built only when the selected country
            // changes; with no country selected it receives null.
            PhoneNumberVisualTransformation(countryCode)
        }
        // The field is controlled: it shows the number held in state, so typed text appears only
        // if parsePhoneNumber writes it back into phoneNumber.
        OutlinedTextField(
            modifier = Modifier
                .fillMaxWidth(),
            label = { Text(stringResource(R.string.PhoneNumber)) },
            visualTransformation = visualTransformation,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
            singleLine = true,
            value = number,
            onValueChange = { viewModel.parsePhoneNumber(newPhone = it) },
        )
    }

    @Composable
    fun SendCodeButton(
        isLoading: Boolean,
        seconds: Int,
        errorMessage: String?,
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // While a code request runs, the loading placeholder replaces the button, the
            // countdown and any error.
            if (isLoading) {
                LoadingPlaceholder()
            } else {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    // Example: seconds 30 disables the button, dims it to half opacity and shows
                    // 30 in the badge; only 0 enables it. The launch uses viewModelScope, so the
                    // request is not cancelled when this composable leaves the screen.
                    TextButton(
                        modifier = Modifier.alpha(if (seconds == 0) 1f else 0.5f),
                        enabled = seconds == 0,
                        onClick = { viewModel.viewModelScope.launch { viewModel.sendCode() } },
                    ) {
                        Text(stringResource(R.string.Send))
                    }

                    // The circular badge with the remaining seconds appears only while the button
                    // is disabled.
                    if (seconds != 0) Box(
                        modifier = Modifier
                            .size(36.dp)
                            .border(1.dp, colorResource(R.color.accent), CircleShape),
                        contentAlignment = Alignment.Center,
                    ) {
                        Text(
                            text = seconds.toString(),
                            color = colorResource(R.color.accent),
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Medium,
                        )
                    }
                }

                // The error from the last code request sits under the button row and is hidden
                // while loading.
                if (errorMessage != null) ErrorMessage(errorMessage = errorMessage)
            }
        }
    }

    @Composable
    fun EnableButton(
        isLoading: Boolean,
        errorMessage: String?,
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // While enabling runs, the placeholder replaces both the error and the button, so the
            // request cannot be sent twice from here.
            if (isLoading) {
                LoadingPlaceholder()
            } else {
                // Any error from the last enable attempt appears above the button, with an 8 dp
                // gap.
                if (errorMessage != null) {
                    ErrorMessage(errorMessage = errorMessage)
                    Spacer(Modifier.height(8.dp))
                }
                // Full width with no content padding and square corners, so the button spans the
                // bottom of the screen; clicking launches enable in viewModelScope.
                Button(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RectangleShape,
                    colors = ButtonDefaults.buttonColors(
                        contentColor = colorResource(R.color.textColor_white),
                    ),
                    contentPadding = PaddingValues(0.dp),
                    onClick = { viewModel.viewModelScope.launch { viewModel.enable() } },
                ) {
                    Text(stringResource(R.string.Next))
                }
            }
        }
    }

    @Composable
    fun ShowEnterCode(modifier: Modifier, code: String, isError: Boolean) {
        // Each change goes to setCode and the field shows state.code; when isError is true the
        // field is drawn in its error style with the incorrect-code message below it.
        OutlinedTextField(
            modifier = modifier.fillMaxWidth(),
            label = { Text(stringResource(R.string.EnterCode)) },
            supportingText = {
                if (isError) Text(stringResource(R.string.IncorrectVerificationCode))
            },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            value = code,
            isError = isError,
            singleLine = true,
            onValueChange = { viewModel.setCode(it) },
        )
    }
}
