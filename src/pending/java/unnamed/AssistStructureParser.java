/*
 * Walks an Android AssistStructure to find autofill fields. parseStructure resets all state,
 * visits each window's view tree in pre-order, and records the package name and web domain seen
 * along the way. Text inputs are sorted into named roles by keywords in their id, hint and HTML
 * attributes, and by input type. Unmatched inputs without a web domain go to a fallback list, and
 * non-text views with autofill hints go to another. buildDataset reruns the parse, then hands the
 * classified nodes and then the hinted nodes to the AutofillParser as fields.
 */
package unnamed;

import android.app.assist.AssistStructure;
import android.util.Pair;
import android.view.ViewStructure;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class AssistStructureParser {
    /**
     * Replaced on each parse, and given the final package name and web domain at the end of that
     * parse.
     */
    public ClientState clientState;
    /**
     * Starts from the activity's package, with "android" turned into null. Any view whose id
     * package is something other than "android" later overrides it, so the last such view visited
     * wins.
     */
    public String packageName;
    /**
     * Recreated on each parse, so fields added by buildDataset belong only to the latest pass.
     */
    public AutofillParser parser;
    public final AssistStructure structure;
    /**
     * Every visited node, in pre-order: each node comes before its children.
     */
    public final ArrayList allNodes;
    /**
     * Maps a role key to its node. A later node with the same role replaces the earlier one, but
     * the key keeps its original position in iteration order.
     */
    public final LinkedHashMap fieldsByName;
    /**
     * Text inputs that matched no role and report no web domain; these are the candidates for the
     * username fallback.
     */
    public final ArrayList focusableNodes;
    /**
     * Views that failed the text-input test but declare at least one autofill hint.
     */
    public final ArrayList autofillNodes;
    /**
     * The last non-null web domain seen during traversal; cleared before each parse.
     */
    public String webDomain;

    public AssistStructureParser(AssistStructure assistStructure) {
        Intrinsics.checkNotNullParameter(assistStructure, "structure");
        this.structure = assistStructure;
        this.parser = new AutofillParser(assistStructure);
        this.clientState = new ClientState();
        this.allNodes = new ArrayList();
        this.fieldsByName = new LinkedHashMap();
        this.focusableNodes = new ArrayList();
        this.autofillNodes = new ArrayList();
    }

    public final void parseStructure() {
        Objects.toString(this.structure.getActivityComponent());
        LinkedHashMap linkedHashMap = this.fieldsByName;
        ArrayList arrayList = this.focusableNodes;
        int windowNodeCount = this.structure.getWindowNodeCount();
        // Clearing first makes repeated calls start fresh instead of piling up nodes from earlier
        // passes.
        this.autofillNodes.clear();
        this.allNodes.clear();
        arrayList.clear();
        linkedHashMap.clear();
        this.packageName = this.structure.getActivityComponent().getPackageName();
        // Treats the system package as no package; traversal may then fill one in from view id
        // packages.
        if (Intrinsics.areEqual(this.packageName, "android")) {
            this.packageName = null;
        }
        this.webDomain = null;
        this.clientState = new ClientState();
        this.parser = new AutofillParser(this.structure);
        // A window whose traversal throws IllegalStateException is abandoned and the loop moves on
        // to the next window. Messages mentioning DeadObjectException are dropped quietly, and all
        // others are logged.
        for (int i = 0; i < windowNodeCount; i++) {
            try {
                AssistStructure.WindowNode windowNodeAt = this.structure.getWindowNodeAt(i);
                AssistStructure.ViewNode rootViewNode = windowNodeAt.getRootViewNode();
                Intrinsics.checkNotNull(rootViewNode);
                traverseNode(rootViewNode);
            } catch (IllegalStateException illegalStateException) {
                String message = illegalStateException.getMessage();
                if (message == null) {
                    message = "";
                }
                if (!CharSequences.contains(message, "DeadObjectException", false)) {
                    Logger2.logException(illegalStateException);
                }
            }
        }
        // Copied only after every window has been walked, because any node up to the last one can
        // still change the package or domain.
        AutofillParser autofillParser = this.parser;
        String str = this.packageName;
        autofillParser.packageName = str;
        String str2 = this.webDomain;
        autofillParser.webDomain = str2;
        this.clientState.packageName = str;
        this.clientState.webDomain = str2;
        // Applies only when a password role exists, no username role exists, and the fallback list
        // is non-empty. Example: with fallback nodes [A, B] and B focused, B becomes the username;
        // with neither focused, A does.
        if (!linkedHashMap.containsKey("username") && linkedHashMap.containsKey("password") && arrayList.size() >= 1) {
            // Without a recognised username field, fall back to the focused (or first) unclassified field
            AssistStructure.ViewNode focusedNode = null;
            for (Object candidate : arrayList) {
                if (((AssistStructure.ViewNode) candidate).isFocused()) {
                    focusedNode = (AssistStructure.ViewNode) candidate;
                    break;
                }
            }
            if (focusedNode == null) {
                linkedHashMap.put("username", (AssistStructure.ViewNode) CollectionsUtil.first(arrayList));
            } else {
                linkedHashMap.put("username", focusedNode);
            }
        }
    }

    /**
     * Adds fields in a fixed order: classified nodes first, in map order and tagged with their
     * role key, then hinted nodes with no key.
     */
    public final void buildDataset() {
        this.parseStructure();
        for (Map.Entry entry : (Set<Map.Entry>) this.fieldsByName.entrySet()) {
            String key = (String) entry.getKey();
            AssistStructure.ViewNode viewNode = (AssistStructure.ViewNode) entry.getValue();
            PasswordHash.describeViewNode(viewNode);
            this.parser.addField(new AutofillViewField(viewNode, key));
        }
        for (AssistStructure.ViewNode viewNode : (ArrayList<AssistStructure.ViewNode>) this.autofillNodes) {
            this.parser.addField(new AutofillViewField(viewNode, null));
        }
        if (!this.focusableNodes.isEmpty()) {
            CollectionsUtil.joinToString(this.focusableNodes, null, null, null, new NodeLabelTransform(0), 31);
        }
        if (!this.autofillNodes.isEmpty()) {
            CollectionsUtil.joinToString(this.autofillNodes, null, null, null, new NodeLabelTransform(1), 31);
        }
    }

    public final void traverseNode(AssistStructure.ViewNode viewNode) {
        // Added before classification, so allNodes also holds nodes that get no role.
        this.allNodes.add(viewNode);
        String idPackage = viewNode.getIdPackage();
        if (idPackage != null && !idPackage.equals("android")) {
            this.packageName = idPackage;
        }
        String nodeWebDomain = viewNode.getWebDomain();
        if (nodeWebDomain != null) {
            this.webDomain = nodeWebDomain;
        }
        String className = viewNode.getClassName();
        // A node counts as a text input if its class name contains "EditText" or its autofill type
        // is 1, which View defines as AUTOFILL_TYPE_TEXT.
        if (CharSequences.contains(className == null ? "" : className, "EditText", false) || viewNode.getAutofillType() == 1) {
            String idEntry = viewNode.getIdEntry();
            String hint = viewNode.getHint();
            ViewStructure.HtmlInfo htmlInfo = viewNode.getHtmlInfo();
            List<Pair<String, String>> attributes;
            String attributesText;
            // Attribute pairs are joined into one string using the helper's defaults; a node
            // without HTML info leaves this null.
            if (htmlInfo != null && (attributes = htmlInfo.getAttributes()) != null) {
                attributesText = CollectionsUtil.joinToString((Iterable) attributes, null, null, null, null, 63);
            } else {
                attributesText = null;
            }
            // Id, hint and HTML attributes together, matched against keywords below
            String description = (idEntry + " " + hint + " " + attributesText).toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(description, "toLowerCase(...)");
            Map fields = this.fieldsByName;
            // Rules are tried top to bottom, and the first match stores the node and leaves the
            // block, so their order sets priority. A "confirm password" field is never also stored
            // as password, and "email or phone" lands in email_phone_node before the email rule
            // can see it.
            classify:
            {
                boolean matched = true;
                for (String word : new String[]{"confirm", "password"}) {
                    if (!CharSequences.contains(description, word, false)) {
                        matched = false;
                        break;
                    }
                }
                if (matched) {
                    fields.put("confirm_password_node", viewNode);
                    break classify;
                }
                int inputType = viewNode.getInputType();
                // Compares the whole inputType value. For example, text class plus password
                // variation is 1 + 128 = 129, inside the first range, and web password is 1 + 224
                // = 225, inside the second.
                if ((128 <= inputType && inputType < 161) || (224 <= inputType && inputType < 257)
                        || CharSequences.contains(description, "password", false)) {
                    fields.put("password", viewNode);
                    break classify;
                }
                matched = true;
                for (String word : new String[]{"email", "phone"}) {
                    if (!CharSequences.contains(description, word, false)) {
                        matched = false;
                        break;
                    }
                }
                if (matched) {
                    fields.put("email_phone_node", viewNode);
                    break classify;
                }
                // Text email is 1 + 32 = 33 and web email is 1 + 208 = 209, each inside one of
                // these ranges.
                if ((32 <= inputType && inputType < 65) || (208 <= inputType && inputType < 241)
                        || CharSequences.contains(description, "email", false)) {
                    fields.put("emailAddress", viewNode);
                    break classify;
                }
                if (CharSequences.contains(description, "username", false)) {
                    fields.put("username", viewNode);
                    break classify;
                }
                matched = true;
                // Matching is by substring, so a description containing "login" and "userid"
                // satisfies both words.
                for (String word : new String[]{"login", "id"}) {
                    if (!CharSequences.contains(description, word, false)) {
                        matched = false;
                        break;
                    }
                }
                if (matched) {
                    fields.put("username", viewNode);
                    break classify;
                }
                // Reached only when "phone" appears without "email", since a description with both
                // was taken above.
                if (CharSequences.contains(description, "phone", false)) {
                    fields.put("phoneNumber", viewNode);
                    break classify;
                }
                matched = true;
                for (String word : new String[]{"card", "number"}) {
                    if (!CharSequences.contains(description, word, false)) {
                        matched = false;
                        break;
                    }
                }
                if (matched) {
                    fields.put("creditCardNumber", viewNode);
                    break classify;
                }
                matched = false;
                // Any one of these words is enough, unlike the all-words loops that start with
                // matched = true.
                for (String word : new String[]{"cvc", "csc", "securitycode", "security code"}) {
                    if (CharSequences.contains(description, word, false)) {
                        matched = true;
                        break;
                    }
                }
                if (matched) {
                    fields.put("creditCardSecurityCode", viewNode);
                    break classify;
                }
                if (CharSequences.contains(description, "mm/yy", false)) {
                    fields.put("creditCardExpirationDate", viewNode);
                    break classify;
                }
                matched = true;
                for (String word : new String[]{"card", "name"}) {
                    if (!CharSequences.contains(description, word, false)) {
                        matched = false;
                        break;
                    }
                }
                if (matched) {
                    fields.put("card_name_node", viewNode);
                    break classify;
                }
                matched = true;
                for (String word : new String[]{"postal", "code"}) {
                    if (!CharSequences.contains(description, word, false)) {
                        matched = false;
                        break;
                    }
                }
                // Matches either both "postal" and "code", or either one of "postcode" and "zip".
                if (!matched) {
                    for (String word : new String[]{"postcode", "zip"}) {
                        if (CharSequences.contains(description, word, false)) {
                            matched = true;
                            break;
                        }
                    }
                }
                if (matched) {
                    fields.put("postalCode", viewNode);
                    break classify;
                }
                matched = false;
                for (String word : new String[]{"first", "given"}) {
                    if (CharSequences.contains(description, word, false)) {
                        matched = true;
                        break;
                    }
                }
                // Each name part needs one qualifier word plus "name". For example, "given_name
                // null null" becomes personGivenName.
                if (matched && CharSequences.contains(description, "name", false)) {
                    fields.put("personGivenName", viewNode);
                    break classify;
                }
                matched = false;
                for (String word : new String[]{"middle", "secondary", "additional"}) {
                    if (CharSequences.contains(description, word, false)) {
                        matched = true;
                        break;
                    }
                }
                if (matched && CharSequences.contains(description, "name", false)) {
                    fields.put("personMiddleName", viewNode);
                    break classify;
                }
                matched = false;
                for (String word : new String[]{"last", "family"}) {
                    if (CharSequences.contains(description, word, false)) {
                        matched = true;
                        break;
                    }
                }
                if (matched && CharSequences.contains(description, "name", false)) {
                    fields.put("personFamilyName", viewNode);
                    break classify;
                }
                if (CharSequences.contains(description, "city", false)) {
                    fields.put("city_node", viewNode);
                    break classify;
                }
                if (CharSequences.contains(description, "country", false)) {
                    fields.put("addressCountry", viewNode);
                    break classify;
                }
                matched = false;
                for (String word : new String[]{"address line 2", "address_home_line2"}) {
                    if (CharSequences.contains(description, word, false)) {
                        matched = true;
                        break;
                    }
                }
                if (matched) {
                    fields.put("extendedAddress", viewNode);
                    break classify;
                }
                // A description that contains "url" is left out here, so a "url address" field
                // stays unclassified by this rule.
                if (CharSequences.contains(description, "address", false) && !CharSequences.contains(description, "url", false)) {
                    fields.put("postalAddress", viewNode);
                    break classify;
                }
                matched = false;
                for (String word : new String[]{"2fa", "two", "mfa", "multi"}) {
                    if (CharSequences.contains(description, word, false)) {
                        matched = true;
                        break;
                    }
                }
                // Needs a qualifier and "code". A "postal code" field never gets here because the
                // postal rule above took it.
                if (matched && CharSequences.contains(description, "code", false)) {
                    fields.put("2faAppOTPCode", viewNode);
                    break classify;
                }
                // Only fields that match no rule and report no web domain become fallback
                // candidates.
                String fieldWebDomain = viewNode.getWebDomain();
                if (fieldWebDomain == null || fieldWebDomain.length() == 0) {
                    this.focusableNodes.add(viewNode);
                }
            }
        } else {
            // An empty hint array does not qualify the node.
            String[] autofillHints = viewNode.getAutofillHints();
            if (autofillHints != null && autofillHints.length != 0) {
                this.autofillNodes.add(viewNode);
            }
        }
        // Children are visited recursively in index order after the node itself, adding one stack
        // frame per level of depth.
        int childCount = viewNode.getChildCount();
        if (childCount > 0) {
            for (int i = 0; i < childCount; i++) {
                AssistStructure.ViewNode childAt = viewNode.getChildAt(i);
                Intrinsics.checkNotNullExpressionValue(childAt, "getChildAt(...)");
                this.traverseNode(childAt);
            }
        }
    }
}
