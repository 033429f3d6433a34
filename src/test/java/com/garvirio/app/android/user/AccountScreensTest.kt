/*
 * Covers several account view models created from the app container: the phone verification
 * dialog, referral lists, milestones and summary, and settings. signIn() registers an account on
 * the in-process account server and signs its user in. idle() runs queued main-looper work before
 * state is read. Values in the "debug" preferences file feed the settings dropdowns.
 */
package com.garvirio.app.android.user

import ai.EnvironmentType
import ai.RewardsMode
import android.content.Context
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelStore
import app.di.getAppContainer
import ce.KycMode
import com.garvirio.app.android.user.dialogs.verifyPhone.VerifyPhoneNumberDialogState
import com.garvirio.app.android.user.screens.referrals.referralMilestonesScreen.ScreenState as MilestonesState
import com.garvirio.app.android.user.screens.referrals.referralsScreen.ScreenState as ReferralsState
import com.garvirio.app.android.user.screens.settingsScreen.SettingsState
import com.google.i18n.phonenumbers.PhoneNumberUtil
import game.Sport
import ie.ReferralsSummary
import ie.UserSettings
import model.ReferralStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import referrals.Referral
import referrals.ReferralMilestone
import server.AccountServer.Account
import server.GameServer
import testing.composing
import java.time.Instant

@RunWith(RobolectricTestRunner::class)
class AccountScreensTest {
    private val app = RuntimeEnvironment.getApplication()
    private val container = app.getAppContainer()
    private val account = container.gameServer.account

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Settings later expect this account's email in UserSettings, so registration and sign-in go
     * together.
     */
    private fun signIn() {
        val user = GameServer.User("ada", null)
        account.register(Account("ada@garvirio.tech", "secret", user))
        container.gameServer.signIn(user)
    }

    @Test
    fun verifyPhoneValidatesTheNumberForTheNewRegionResetsAndTracks() {
        val viewModel = container.createVerifyPhoneNumberDialogViewModel()
        val util = PhoneNumberUtil.getInstance()
        // The starting state marks the SMS as sent under another region.
        viewModel.setState(VerifyPhoneNumberDialogState(phoneNumber = "06 12 34 56 78", countryCode = "gb", isSMSSent = true))
        // Changing the region re-checks the same digits with libphonenumber for that region: valid
        // for "fr" and invalid for "us". The resulting state no longer carries isSMSSent = true.
        viewModel.updateCountryCode(util, "fr")
        assertEquals(VerifyPhoneNumberDialogState("06 12 34 56 78", "fr", null, isSMSValidated = false, isValidPhoneNumber = true), viewModel.getState())
        viewModel.updateCountryCode(util, "us")
        assertEquals(false, viewModel.getState().isValidPhoneNumber)

        // clearTimer resets the whole dialog state to its defaults.
        viewModel.clearTimer()
        assertEquals(VerifyPhoneNumberDialogState(), viewModel.getState())

        // An empty error text is tracked as success true and a non-empty one as success false.
        // With isScreenshotPermitted false, the tracked error text is empty.
        viewModel.trackSendVerificationCode("", isScreenshotPermitted = true)
        viewModel.trackVerifyCode("Wrong code", isScreenshotPermitted = false)
        val (send, verify) = container.analyticsSink.events.takeLast(2)
        assertEquals("tap:SEND_VERIFICATION_CODE", send.name)
        assertTrue(send.json!!, send.json!!.contains("\"success\":true"))
        assertEquals("tap:VERIFY_CODE", verify.name)
        assertTrue(verify.json!!, verify.json!!.contains("\"success\":false") && verify.json!!.contains("\"error\":\"\""))
    }

    @Test
    fun myReferralsLoadsOneListPerStatus() {
        signIn()
        account.refer(Referral("bo", ReferralStatus.ACCEPTED, Instant.EPOCH))
        account.refer(Referral("cy", ReferralStatus.PENDING, Instant.EPOCH))
        val viewModel = container.createMyReferralsScreenViewModel()
        idle()
        // There is one list per ReferralStatus value, in enum order. Each referral appears only in
        // its own status's list, and a status without referrals gets an empty list.
        assertEquals(ReferralStatus.values().toList(), viewModel.referralsLists.map { it.status })
        assertEquals(listOf(listOf("cy"), listOf("bo"), emptyList()), viewModel.referralsLists.map { list -> list.referrals.value!!.map { it.nickname } })
        // Every list holds the very same currentTime object as the view model.
        assertTrue(viewModel.referralsLists.all { it.currentTime === viewModel.currentTime })
        // Leaving the screen cancels the timer that its creating function started.
        ViewModelStore().apply { put("myReferrals", viewModel) }.clear()
    }

    @Test
    fun referralMilestonesLoadForTheSportRetryAndAnUnknownSportIsAnError() {
        // An unknown sport id is an Error right at creation, and reload() keeps it so without any
        // looper work.
        val unknown = container.createReferralMilestonesScreenViewModel(SavedStateHandle(mapOf("sportId" to "99")))
        assertEquals(MilestonesState.Error, unknown.state.value)
        unknown.reload()
        assertEquals(MilestonesState.Error, unknown.state.value)

        val viewModel = container.createReferralMilestonesScreenViewModel(SavedStateHandle(mapOf("sportId" to "2")))
        viewModel.reload()
        idle()
        // A known sport still errors while nobody is signed in. Retrying through errorState after
        // sign-in and publishing shows the milestone.
        assertEquals(MilestonesState.Error, viewModel.state.value)
        signIn()
        val milestone = ReferralMilestone(3, ReferralMilestone.Team("lakers"))
        account.publishMilestone(Sport.NBA, milestone)
        viewModel.errorState.reload()
        idle()
        assertEquals(MilestonesState.Content(milestone), viewModel.state.value)
    }

    @Test
    fun referralsStoreTheLoadedSummaryOrAnError() {
        // Created before sign-in, the summary load fails; after sign-in, a single rewarded
        // referral is summarised as ReferralsSummary(0, 0, 1).
        assertEquals(ReferralsState.Error, container.createReferralsScreenViewModel().also { idle() }.getState())
        signIn()
        account.refer(Referral("bo", ReferralStatus.REWARDED, Instant.EPOCH))
        val viewModel = container.createReferralsScreenViewModel()
        idle()
        assertEquals(ReferralsState.Loaded(ReferralsSummary(0, 0, 1)), viewModel.getState())
        // Clearing the store runs the view model's onCleared.
        ViewModelStore().apply { put("referrals", viewModel) }.clear()
    }

    @Test
    fun settingsLoadTheUsersSettingsAndBuildTheDebugDropdownsFromThePreferences() {
        signIn()
        // The preferences hold enum names, and commit writes them before the view model reads
        // them. The rewards mode has no stored value and shows LIVE.
        app.getSharedPreferences("debug", Context.MODE_PRIVATE).edit().putString("kyc_mode", "DECLINED").putString("environment", "STAGING").commit()
        val viewModel = container.createSettingsScreenViewModel()
        idle()
        assertEquals(SettingsState.Loaded(UserSettings("ada@garvirio.tech", false)), viewModel.getState())
        assertEquals(RewardsMode.LIVE, viewModel.getRewardsDropdownState()!!.selected.value)
        assertEquals(KycMode.values().toList(), viewModel.getKycDropdownState()!!.items.map { it.value })
        assertEquals(KycMode.DECLINED, viewModel.getKycDropdownState()!!.selected.value)
        val environment = viewModel.getEnvironmentDropdownState()!!
        assertEquals(EnvironmentType.STAGING, environment.selected.value)
        // The environment, its selected value and the selected KYC mode each resolve to a display
        // label.
        composing(app, { listOf(environment.label(), environment.selected.label(), viewModel.getKycDropdownState()!!.selected.label()) }) { labels, _ ->
            assertEquals(listOf("Environment", "Staging", "Always declined"), labels())
        }

        // Signing in a user with no registered account makes the settings load fail.
        container.gameServer.signIn(GameServer.User("nobody", null))
        assertEquals(SettingsState.Error, container.createSettingsScreenViewModel().also { idle() }.getState())
    }
}
