// Stand-in for the member-card app's backend, which can't be had: the data it keeps and the work
// of each route the app calls. Written from the app's callers (webapi/service, webapi/types); it
// starts from seed.json beside this folder and keeps what the app changes until the next reset.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class State {

    // Seed data
    String offerType;
    List<Organisation> organisations = new ArrayList<>();
    List<Role> roles = new ArrayList<>();
    List<Member> members = new ArrayList<>();
    List<Account> accounts = new ArrayList<>();

    // What the app changes
    final Map<String, Integer> tokens = new HashMap<>();
    final Map<Integer, String> devices = new HashMap<>();
    final Map<String, Integer> loginCodes = new HashMap<>();
    final Set<String> read = new HashSet<>();
    final Map<String, List<String>> uses = new HashMap<>();
    final Set<Integer> offersOff = new HashSet<>();
    final Set<Integer> keysActivated = new HashSet<>();
    final Map<String, Use> consumes = new HashMap<>();
    final Map<Integer, Order> orders = new HashMap<>();
    int nextId = 100;

    static class Organisation { int id; String name; String terms; Integer appIcon; String logo; }
    static class Role { int id; int organisationId; String name; List<String> cardPages; String parakeyApp, parakeyInstall; List<Type> types; }
    static class Type { int typeId; String typeName; int dateDisplayTypeId; List<Row> infos; }
    static class Company { String code; String name; Integer informationId; String image; Double latitude, longitude; boolean isEan13; List<Discount> discounts; }
    static class Discount { int id; String offer; String terms; boolean isEan13; }
    static class Member { int id; int organisationId; String code; String birthdate; String firstname, lastname; List<MemberRole> roles; }
    static class MemberRole { int memberRoleId; int roleId; transient Member member; }
    static class Account { int id; String firstname, lastname, eMail, password, mobile; List<String> loginCodes = new ArrayList<>(); List<Integer> memberIds = new ArrayList<>(); }
    static class Use { int accountId; String code; boolean ean13; }
    static class Order { int id; String title; String price; }

    /** An information row; the fields from qrCode on are the stand-in's own and never sent. */
    static class Row {
        int id;
        String title, description, publishedDate, fromDate, toDate;
        String copyContent = "", linkTitle = "", linkUrl = "";
        boolean linkExternal, linkDirect, isConsumable, isConsumableCode, isPay, isFree, isParakey;
        boolean isRedeemExtended, isRedeemExtendedGeo, isDiscountExtended, isDiscountExtendedSingle, isDiscountExtendedGeo;
        String qrCode, image, consumeCode, price, confirm;
        List<Company> companies = new ArrayList<>();
        List<Integer> amounts = new ArrayList<>();
    }

    /** The union of every request body's fields, named as the app's DTOs name them. */
    static class Request {
        String token, eMail, email, password, currentPassword, mobile, code, firstname, lastname, deviceId;
        String birthdateDateTime, timestamp, consumeUi, latitude, longitude;
        Request membership;
        @com.google.gson.annotations.SerializedName(value = "MemberRoleId", alternate = "memberRoleId")
        int memberRoleId;
        int id, memberId, informationId, infoId, roleInformationId, imageTypeId, statusTypeId, page;
        Integer amount, memberDiscountInformationId;
        List<Integer> memberIds = new ArrayList<>();
    }

    static class Failure extends RuntimeException {
        final int status;

        Failure(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    static Failure fail(String message) {
        return new Failure(404, message);
    }

    void link() {
        for (Member m : members) for (MemberRole mr : m.roles) mr.member = m;
        for (Account a : accounts) for (String code : a.loginCodes) loginCodes.put(code, a.id);
    }

    // Accounts and tokens

    Account account(Request r) {
        Integer id = r.token == null ? null : tokens.get(r.token);
        if (id == null) throw new Failure(401, "Unknown token");
        return accounts.stream().filter(a -> a.id == id).findFirst().orElseThrow(() -> new Failure(401, "Unknown token"));
    }

    private Account byEmail(String email) {
        return accounts.stream().filter(a -> a.eMail.equalsIgnoreCase(String.valueOf(email).trim())).findFirst().orElse(null);
    }

    /** A login names the device the account's pushes go to (its messaging token), when it has one. */
    private String issueToken(Account a, Request r) {
        if (r.deviceId != null) devices.put(a.id, r.deviceId);
        String token = UUID.randomUUID().toString();
        tokens.put(token, a.id);
        return token;
    }

    private List<Member> membersOf(Account a) {
        List<Member> list = new ArrayList<>();
        for (int id : a.memberIds) list.add(member(id));
        return list;
    }

    private List<MemberRole> memberRolesOf(Account a) {
        List<MemberRole> list = new ArrayList<>();
        for (Member m : membersOf(a)) list.addAll(m.roles);
        return list;
    }

    /** The account's member role when it has only one (the app then opens it directly), else 0. */
    private int singleMemberRole(Account a) {
        List<MemberRole> list = memberRolesOf(a);
        return list.size() == 1 ? list.get(0).memberRoleId : 0;
    }

    /** The launcher icon of the account's organisation, when all its memberships are in one. */
    private Integer appIcon(Account a) {
        Set<Integer> orgs = new HashSet<>();
        for (Member m : membersOf(a)) orgs.add(m.organisationId);
        return orgs.size() == 1 ? organisation(orgs.iterator().next()).appIcon : null;
    }

    Map<String, Object> login(Account a, String token) {
        return obj("Id", a.id, "Firstname", a.firstname, "Lastname", a.lastname, "EMail", a.eMail, "Token", token,
                "MemberRoleId", singleMemberRole(a), "AppIcon", appIcon(a), "ClearedAt", false);
    }

    Map<String, Object> loginWithPassword(Request r) {
        Account a = byEmail(r.eMail);
        if (a == null || !a.password.equals(r.password)) throw fail("Wrong e-mail address or password");
        return login(a, issueToken(a, r));
    }

    Map<String, Object> loginWithMobile(Request r) {
        String number = String.valueOf(r.mobile).replaceAll("[^+0-9]", "");
        Account a = accounts.stream().filter(x -> number.equals(x.mobile)).findFirst()
                .orElseThrow(() -> new Failure(401, "Unknown phone number"));
        return login(a, issueToken(a, r));
    }

    /** Login codes come in links the members are sent; each works once. */
    Map<String, Object> loginWithCode(Request r) {
        Integer id = loginCodes.remove(r.code);
        if (id == null) throw new Failure(401, "Unknown login code");
        Account a = accounts.stream().filter(x -> x.id == id).findFirst().orElseThrow(() -> new Failure(401, "Unknown login code"));
        return login(a, issueToken(a, r));
    }

    Map<String, Object> create(Request r) {
        if (byEmail(r.email) != null) throw fail("That e-mail address is already in use");
        Member m = verify(r.membership);
        Account a = new Account();
        a.id = nextId++;
        a.firstname = r.firstname;
        a.lastname = r.lastname;
        a.eMail = r.email.trim();
        a.password = r.password;
        a.memberIds.add(m.id);
        accounts.add(a);
        return login(a, issueToken(a, r));
    }

    /** Sends (here: prints) a one-time login link to a known address. */
    void forgotPassword(Request r) {
        Account a = byEmail(r.eMail);
        if (a == null) throw fail("No account has that e-mail address");
        String code = UUID.randomUUID().toString().substring(0, 8);
        loginCodes.put(code, a.id);
        System.out.println("Backend stand-in: login code " + code + " sent to " + a.eMail);
    }

    void logout(Request r) {
        account(r);
        tokens.remove(r.token);
    }

    void delete(Request r) {
        Account a = account(r);
        accounts.remove(a);
        tokens.values().removeIf(id -> id == a.id);
        loginCodes.values().removeIf(id -> id == a.id);
    }

    Map<String, Object> editEmail(Request r) {
        Account a = account(r);
        Account other = byEmail(r.eMail);
        if (other != null && other != a) throw fail("That e-mail address is already in use");
        a.eMail = r.eMail.trim();
        return edited(a, r.token);
    }

    /** A new password ends every session of the account and issues a new token. */
    Map<String, Object> editPassword(Request r) {
        Account a = account(r);
        if (!a.password.equals(r.currentPassword)) throw fail("The current password is wrong");
        a.password = r.password;
        tokens.values().removeIf(id -> id == a.id);
        return edited(a, issueToken(a, r));
    }

    Map<String, Object> editPerson(Request r) {
        Account a = account(r);
        a.firstname = r.firstname;
        a.lastname = r.lastname;
        return edited(a, r.token);
    }

    private Map<String, Object> edited(Account a, String token) {
        return obj("Id", a.id, "Firstname", a.firstname, "Lastname", a.lastname, "EMail", a.eMail, "Token", token);
    }

    // Memberships

    private Member member(int id) {
        return members.stream().filter(m -> m.id == id).findFirst().orElseThrow(() -> fail("Unknown member"));
    }

    private Organisation organisation(int id) {
        return organisations.stream().filter(o -> o.id == id).findFirst().orElseThrow();
    }

    private Role role(int id) {
        return roles.stream().filter(x -> x.id == id).findFirst().orElseThrow();
    }

    private String fullName(Member m) {
        return m.firstname + " " + m.lastname;
    }

    private String roleNames(Member m) {
        List<String> names = new ArrayList<>();
        for (MemberRole mr : m.roles) names.add(role(mr.roleId).name);
        return String.join(", ", names);
    }

    /** A membership is found by its member code and proven by the member's birth date. */
    Member verify(Request r) {
        if (r == null) throw fail("Unknown member code");
        Member m = members.stream().filter(x -> x.code.equalsIgnoreCase(String.valueOf(r.password).trim())).findFirst()
                .orElseThrow(() -> fail("Unknown member code"));
        if (!m.birthdate.equals(r.birthdateDateTime)) throw fail("The birth date does not match the member code");
        return m;
    }

    Map<String, Object> terms(Request r) {
        return obj("TermsAndConditions", organisation(verify(r).organisationId).terms);
    }

    Map<String, Object> addMembership(Request r) {
        Account a = account(r);
        Member m = verify(r);
        if (a.memberIds.contains(m.id)) throw fail("That membership is already added");
        a.memberIds.add(m.id);
        return obj("MemberRoleId", singleMemberRole(a), "AppIcon", appIcon(a));
    }

    Map<String, Object> deleteMemberships(Request r) {
        Account a = account(r);
        if (r.memberIds.isEmpty() || !a.memberIds.containsAll(r.memberIds)) throw fail("Unknown membership");
        a.memberIds.removeAll(r.memberIds);
        return obj("MemberRoleId", singleMemberRole(a), "AppIcon", appIcon(a));
    }

    Map<String, Object> memberships(Request r) {
        List<Object> list = new ArrayList<>();
        for (Member m : membersOf(account(r))) {
            List<Object> rows = new ArrayList<>();
            for (MemberRole mr : m.roles) {
                Role role = role(mr.roleId);
                long unread = rows(role).stream().filter(x -> !read.contains(m.id + ":" + x.id)).count();
                rows.add(obj("MemberRoleId", mr.memberRoleId, "OrganisationName", organisation(m.organisationId).name,
                        "RoleId", role.id, "RoleName", role.name, "IsChecked", !offersOff.contains(mr.memberRoleId),
                        "UnreadMsg", unread == 0 ? "" : String.valueOf(unread)));
            }
            list.add(obj("MemberId", m.id, "Firstname", m.firstname, "Lastname", m.lastname, "Roles", rows));
        }
        return obj("Members", list);
    }

    /** The account's members grouped per person (same name). */
    private Map<String, List<Member>> persons(Account a) {
        Map<String, List<Member>> persons = new LinkedHashMap<>();
        for (Member m : membersOf(a)) persons.computeIfAbsent(fullName(m), k -> new ArrayList<>()).add(m);
        return persons;
    }

    Map<String, Object> deleteList(Request r) {
        List<Object> list = new ArrayList<>();
        for (List<Member> person : persons(account(r)).values()) {
            List<Object> orgs = new ArrayList<>();
            for (Member m : person)
                orgs.add(obj("MemberId", m.id, "OrganisationName", organisation(m.organisationId).name, "RoleNames", roleNames(m)));
            Member first = person.get(0);
            list.add(obj("Firstname", first.firstname, "Lastname", first.lastname, "Fullname", fullName(first), "Organisations", orgs));
        }
        return obj("Members", list);
    }

    Map<String, Object> memberCodes(Request r) {
        List<Object> list = new ArrayList<>();
        for (List<Member> person : persons(account(r)).values()) {
            List<Object> orgs = new ArrayList<>();
            for (Member m : person)
                orgs.add(obj("OrganisationName", organisation(m.organisationId).name, "Password", m.code, "RoleNames", roleNames(m)));
            list.add(obj("Fullname", fullName(person.get(0)), "Organisations", orgs));
        }
        return obj("Members", list);
    }

    Map<String, Object> offerSettings(Request r) {
        List<Object> list = new ArrayList<>();
        for (List<Member> person : persons(account(r)).values()) {
            List<Object> rows = new ArrayList<>();
            for (Member m : person)
                for (MemberRole mr : m.roles)
                    rows.add(obj("MemberRoleId", mr.memberRoleId, "RoleName", role(mr.roleId).name,
                            "OrganisationName", organisation(m.organisationId).name, "IsChecked", !offersOff.contains(mr.memberRoleId)));
            list.add(obj("Firstname", person.get(0).firstname, "Lastname", person.get(0).lastname, "Roles", rows));
        }
        return obj("Type", offerType, "Members", list);
    }

    /** Each call turns the offer notifications of one member role off, or on again. */
    void toggleOffers(Request r) {
        int id = memberRole(account(r), r.memberRoleId).memberRoleId;
        if (!offersOff.remove(id)) offersOff.add(id);
    }

    // Roles and their information

    private MemberRole memberRole(Account a, int memberRoleId) {
        return memberRolesOf(a).stream().filter(mr -> mr.memberRoleId == memberRoleId).findFirst()
                .orElseThrow(() -> fail("Unknown membership"));
    }

    private List<Row> rows(Role role) {
        List<Row> list = new ArrayList<>();
        for (Type t : role.types) list.addAll(t.infos);
        return list;
    }

    private Row row(Role role, int id) {
        return rows(role).stream().filter(x -> x.id == id).findFirst().orElseThrow(() -> fail("Unknown information"));
    }

    /** Rows are shown to one member, who may have read or used them. */
    private JsonObject rowJson(Gson gson, Member m, Row row) {
        JsonObject o = gson.toJsonTree(row).getAsJsonObject();
        for (String own : new String[]{"QrCode", "Image", "ConsumeCode", "Price", "Confirm", "Companies", "Amounts"}) o.remove(own);
        o.addProperty("HasQR", row.qrCode != null);
        o.addProperty("HasImage", row.image != null);
        o.addProperty("IsRead", read.contains(m.id + ":" + row.id));
        o.add("ConsumableUsed", gson.toJsonTree(uses.getOrDefault(m.id + ":" + row.id, List.of())));
        return o;
    }

    Map<String, Object> roleInfo(Gson gson, Request r) {
        MemberRole mr = memberRole(account(r), r.memberRoleId);
        Role role = role(mr.roleId);
        List<Object> types = new ArrayList<>();
        for (Type t : role.types) {
            List<Object> infos = new ArrayList<>();
            for (Row row : t.infos) infos.add(rowJson(gson, mr.member, row));
            types.add(obj("TypeId", t.typeId, "TypeName", t.typeName, "DateDisplayTypeId", t.dateDisplayTypeId, "Infos", infos));
        }
        boolean hasKey = rows(role).stream().anyMatch(x -> x.isParakey);
        int parakeyMail = !hasKey ? 0 : keysActivated.contains(mr.memberRoleId) ? 100 : 50;
        return obj("MemberId", mr.member.id, "ParakeyApp", role.parakeyApp, "ParakeyInstall", role.parakeyInstall,
                "ParakeyMail", parakeyMail, "Types", types, "RoleCardPages", role.cardPages.size());
    }

    JsonObject oneInfo(Gson gson, Request r) {
        MemberRole mr = memberRole(account(r), r.memberRoleId);
        return rowJson(gson, mr.member, row(role(mr.roleId), r.infoId));
    }

    /** Read (10) marks the row read; the other statuses use it: an offer, a gift card or a discount. */
    Map<String, Object> updateStatus(Request r) {
        Account a = account(r);
        if (!a.memberIds.contains(r.memberId)) throw fail("Unknown member");
        Member m = member(r.memberId);
        Row row = null;
        for (MemberRole mr : m.roles)
            for (Row x : rows(role(mr.roleId))) if (x.id == r.informationId) row = x;
        if (row == null) throw fail("Unknown information");
        String key = m.id + ":" + row.id;
        if (r.statusTypeId == 10) {
            read.add(key);
            return obj("IsConsumed", false);
        }
        Company company = null;
        String text;
        Map<String, String> values = new LinkedHashMap<>();
        boolean ean13 = false;
        if (r.statusTypeId == 26 && (row.isDiscountExtended || row.isDiscountExtendedSingle)) {
            Discount discount = null;
            for (Company c : row.companies)
                for (Discount d : c.discounts) if (Objects.equals(d.id, r.memberDiscountInformationId)) { company = c; discount = d; }
            if (discount == null) throw fail("Unknown discount");
            text = "##Offer## at ##Company##";
            values.put("##Offer##", discount.offer);
            ean13 = discount.isEan13;
        } else if (r.amount != null && row.isRedeemExtended) {
            company = row.companies.stream().filter(c -> c.code.equals(r.code)).findFirst().orElseThrow(() -> fail("Unknown company"));
            if (!row.amounts.contains(r.amount)) throw fail("That amount can't be chosen");
            text = "Gift card of ##Amount## SEK at ##Company##";
            values.put("##Amount##", String.valueOf(r.amount));
            ean13 = company.isEan13;
        } else if (row.isConsumable) {
            if (row.isConsumableCode && !row.consumeCode.equals(r.code)) throw fail("Wrong code");
            text = "##Title## used";
            values.put("##Title##", row.title);
        } else {
            throw fail("This information can't be used");
        }
        if (company != null) values.put("##Company##", company.name);
        String label = text;
        for (Map.Entry<String, String> v : values.entrySet()) label = label.replace(v.getKey(), v.getValue());
        String when = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
        uses.computeIfAbsent(key, k -> new ArrayList<>()).add(when + " " + label);
        Use use = new Use();
        use.accountId = a.id;
        use.code = company == null ? null : company.code;
        use.ean13 = ean13;
        String consumeUi = "U" + nextId++;
        consumes.put(consumeUi, use);
        return obj("ConsumeUi", consumeUi, "ResultLabel", label,
                "End", obj("Value", text, "Keywords", keywords(text, values)), "IsConsumed", true);
    }

    /** The ##Keyword## items of a text, with their values where the stand-in knows them. */
    private List<Object> keywords(String text, Map<String, String> values) {
        List<Object> list = new ArrayList<>();
        Matcher k = Pattern.compile("##\\w+##").matcher(text);
        while (k.find()) list.add(obj("Keyword", k.group(), "Value", values.get(k.group()), "Style", 18, "Italic", false));
        return list;
    }

    private static boolean near(Company c, Request r) {
        if (c.latitude == null || r.latitude == null || r.longitude == null) return false;
        double lat = Double.parseDouble(r.latitude), lon = Double.parseDouble(r.longitude);
        double km = 111.2 * Math.hypot(c.latitude - lat, (c.longitude - lon) * Math.cos(Math.toRadians(lat)));
        return km < 10;
    }

    Map<String, Object> discount(Request r) {
        Row row = row(role(memberRole(account(r), r.memberRoleId).roleId), r.informationId);
        if (!row.isDiscountExtended && !row.isDiscountExtendedSingle) throw fail("This offer has no discounts");
        List<Object> companies = new ArrayList<>();
        for (Company c : row.companies) {
            List<Object> discounts = new ArrayList<>();
            for (Discount d : c.discounts) discounts.add(obj("Id", d.id, "Offer", d.offer, "Terms", d.terms, "IsEan13", d.isEan13));
            companies.add(obj("Discounts", discounts, "Code", c.code, "Name", c.name, "IsGeo", near(c, r), "InformationId", c.informationId));
        }
        return obj("Discount", obj("Companies", companies, "Confirm", obj("Value", row.confirm, "Keywords", keywords(row.confirm, Map.of()))));
    }

    Map<String, Object> redeem(Request r) {
        Row row = row(role(memberRole(account(r), r.memberRoleId).roleId), r.informationId);
        if (!row.isRedeemExtended) throw fail("This offer has no gift cards");
        List<Object> companies = new ArrayList<>();
        for (Company c : row.companies) companies.add(obj("Code", c.code, "Name", c.name, "IsGeo", near(c, r), "IsEan13", c.isEan13));
        return obj("GiftCard", obj("Companies", companies, "Amounts", row.amounts,
                "Confirm", obj("Value", row.confirm, "Keywords", keywords(row.confirm, Map.of()))));
    }

    Map<String, Object> activateKey(Request r) {
        MemberRole mr = memberRole(account(r), r.memberRoleId);
        Row row = row(role(mr.roleId), r.informationId);
        if (!row.isParakey) throw fail("This information has no key");
        keysActivated.add(mr.memberRoleId);
        return obj("Title", row.title, "Message", "Your key is active. Open it in the Parakey app.");
    }

    /** Billing is outside; an order is made and stays unpaid. */
    Order buy(Request r) {
        MemberRole mr = memberRole(account(r), r.memberRoleId);
        if (mr.member.id != r.memberId) throw fail("Unknown member");
        Row row = row(role(mr.roleId), r.id);
        if (!row.isPay) throw fail("This information can't be bought");
        Order order = new Order();
        order.id = nextId++;
        order.title = row.title;
        order.price = row.isFree ? "free" : row.price;
        orders.put(order.id, order);
        return order;
    }

    // Images: the files are named here, Backend reads or draws them

    String cardPage(Request r) {
        MemberRole mr = memberRole(account(r), r.memberRoleId);
        List<String> pages = role(mr.roleId).cardPages;
        if (r.page < 0 || r.page >= pages.size()) throw fail("Unknown card page");
        return pages.get(r.page);
    }

    String logo(Request r) {
        return organisation(memberRole(account(r), r.memberRoleId).member.organisationId).logo;
    }

    /** A used gift card or discount, shown as a barcode of the company's code. */
    Use use(Request r) {
        Use use = consumes.get(r.consumeUi);
        if (use == null || use.accountId != account(r).id || use.code == null) throw fail("Unknown code");
        return use;
    }

    /**
     * A row (or a discount company, by its InformationId) among the account's roles. The app
     * sends a member id as MemberRoleId in some image calls, so that field is not used here.
     */
    Object shown(Request r) {
        for (MemberRole mr : memberRolesOf(account(r)))
            for (Row row : rows(role(mr.roleId))) {
                if (row.id == r.roleInformationId) return row;
                for (Company c : row.companies) if (Objects.equals(c.informationId, r.roleInformationId)) return c;
            }
        throw fail("Unknown information");
    }

    static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return map;
    }
}
