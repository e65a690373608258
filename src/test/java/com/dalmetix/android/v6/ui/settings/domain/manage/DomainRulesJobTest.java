package com.dalmetix.android.v6.ui.settings.domain.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalmetix.android.ui.auth.SignInJobTest;
import com.dalmetix.android.v6.database.model.DomainRule;
import com.dalmetix.android.v6.model.DomainRuleSource;
import com.dalmetix.android.v6.repository.DomainRuleRepository;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubs.device.Device;
import stubs.device.DeviceRunner;
import unnamed.AppComponentProvider;

/**
 * Settings > General > Manage domains loads the global equivalent domains, adds a rule of one's own (a malformed
 * domain is refused) and a second, edits the first and deletes the second: the edited one stays.
 */
@RunWith(DeviceRunner.class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DomainRulesJobTest {
    @Test
    public void globalDomainsLoadAndACustomRuleIsAddedEditedAndDeleted() throws Exception {
        Device device = SignInJobTest.signIn(new Device().start(), "dom@mail.example", "Dom-Secret-2031");
        device.show("j39-main").tap("Menu").show("j39-drawer").tap("Settings").tap("General").tap("Manage domains").menu("Update");
        assertTrue(device.show("j39-global").texts().contains(
                "ebay.com, ebay.co.uk, ebay.de, ebay.fr, ebay.it, ebay.ca, ebay.com.au"));

        device.tap("Add equivalent domain").type("ded_domains", "shop.example, not a domain!").tap("Save");
        // Refused: the dialog stays open on the typed text.
        assertEquals(List.of("Add equivalent domain", "shop.example, not a domain!", "Cancel", "Save"), device.texts());
        device.type("ded_domains", "shop.example, store.example").tap("Save").show("j39-custom");
        assertTrue(device.texts().containsAll(List.of("Custom domain rules", "shop.example, store.example")));
        assertTrue(!device.texts().contains("ebay.com, ebay.co.uk, ebay.de, ebay.fr, ebay.it, ebay.ca, ebay.com.au"));
        device.tap("Add equivalent domain").type("ded_domains", "news.example, paper.example").tap("Save");

        device.tap("shop.example, store.example").tap("Edit").type("ded_domains", "shop.example, store.example, buy.example").tap("Save");
        // The first row goes: the edited rule moves up to its place, kept once the server took it.
        device.tap("news.example, paper.example").tap("Delete").show("j39-deleted");
        assertTrue(device.texts().containsAll(List.of("Domain removed", "shop.example, store.example, buy.example")));
        assertTrue(!device.texts().contains("news.example, paper.example"));
        DomainRuleRepository rules = AppComponentProvider.get().createDomainRuleRepository();
        assertEquals(1, custom(rules).size());
        assertEquals(List.of("shop.example", "store.example", "buy.example"), ((DomainRule) custom(rules).get(0)).urlList);
    }

    private static List<?> custom(DomainRuleRepository rules) throws InterruptedException {
        return (List<?>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> rules.get(DomainRuleSource.CUSTOM, c));
    }
}
