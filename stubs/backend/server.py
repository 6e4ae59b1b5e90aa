#!/usr/bin/env python3
"""Stand-in for the app's own backend, which is not available.

Written from the app's Retrofit interfaces and the Moshi adapters of its Remote* entities; it
keeps all state (users, credentials, sessions, profiles, photos, likes, visitors, chats,
credits, purchases, installs) in memory, so everything is lost when it stops. Python 3 standard
library only. One port serves every host name the app uses; routing looks at the path only.

    python3 stubs/backend/server.py --port 8080
"""
import argparse
import base64
import binascii
import hashlib
import json
import re
import secrets
import sys
import threading
import time
import uuid
from datetime import date, datetime, timezone
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

COOKIE = "session"
SESSION_MAX_AGE = 30 * 86400
LOGIN_TOKEN_TTL = 600          # seconds a sign-in URL stays usable (single use)
ONLINE_WINDOW = 900            # a user seen within this many seconds counts as online
GENDER_NAMES = {1: "Male", 2: "Female"}
# Credit packs the store sells (app/config/PackageType.kt): product id -> credits.
PACKAGES = {"credits_100": 100, "credits_1000": 1000, "credits_1000_discount": 1000}
# Reference lists for refData/*; the profile's body/sexuality/relstat ids point into them.
REF = {
    "body": ["Slim", "Athletic", "Average", "Curvy", "Large"],
    "sexuality": ["Straight", "Gay", "Lesbian", "Bisexual"],
    "relstat": ["Single", "Divorced", "Widowed", "Separated", "In a relationship"],
}
NOT_ENOUGH_CODE = "70000"        # app/core/SessionHandler.kt: consumeCredits
NOT_ENOUGH_TEXT = "InsuficientBalance"   # spelled as the app matches it
IMAGE_MAGIC = ((b"\xff\xd8\xff", "image/jpeg"), (b"\x89PNG", "image/png"), (b"GIF8", "image/gif"))


def now():
    return time.time()

def utc_text(ts):
    return datetime.fromtimestamp(ts, timezone.utc).strftime("%Y-%m-%d %H:%M:%S")

def sniff(data):
    for magic, ctype in IMAGE_MAGIC:
        if data.startswith(magic):
            return ctype
    if data[:4] == b"RIFF" and data[8:12] == b"WEBP":
        return "image/webp"
    return None

def decode_b64(text):
    """Decodes a base64 payload (plain, with line breaks, or a data: URL); None if it isn't."""
    if not isinstance(text, str) or not text.strip():
        return None
    if text.startswith("data:") and "," in text:
        text = text.split(",", 1)[1]
    text = re.sub(r"\s+", "", text).replace("-", "+").replace("_", "/")
    try:
        data = base64.b64decode(text + "=" * (-len(text) % 4), validate=True)
    except (binascii.Error, ValueError):
        return None
    return data or None

def parse_date(value):
    """Accepts yyyy-MM-dd (optionally followed by a time) and dd/MM/yyyy."""
    if not isinstance(value, str):
        return None
    m = re.match(r"^(\d{4})-(\d{1,2})-(\d{1,2})", value.strip())
    if m:
        y, mo, d = map(int, m.groups())
    else:
        m = re.match(r"^(\d{1,2})/(\d{1,2})/(\d{4})", value.strip())
        if not m:
            return None
        d, mo, y = map(int, m.groups())
    try:
        return date(y, mo, d)
    except ValueError:
        return None

def age_of(born):
    if born is None:
        return 0
    today = date.today()
    return today.year - born.year - ((today.month, today.day) < (born.month, born.day))

def birth_for_age(age):
    today = date.today()
    try:
        return today.replace(year=today.year - age)
    except ValueError:          # 29 February
        return today.replace(year=today.year - age, day=28)

def gender_code(value):
    """1 = male, 2 = female; accepts codes and the usual spellings, None if unknown."""
    if isinstance(value, bool):
        return None
    if isinstance(value, (int, float)):
        return to_int(value) if to_int(value) in GENDER_NAMES else None
    v = str(value).strip().lower()
    if v in ("1", "m", "male", "man", "men"):
        return 1
    if v in ("2", "f", "female", "woman", "women"):
        return 2
    return None

def to_int(value, default=None):
    try:
        if isinstance(value, bool):
            return default
        return int(float(value)) if isinstance(value, (int, float, str)) and str(value).strip() else default
    except (ValueError, OverflowError):
        return default

def to_bool(value):
    return str(value).strip().lower() in ("true", "1", "yes")

def hash_password(password, salt):
    return hashlib.pbkdf2_hmac("sha256", password.encode(), salt, 100_000).hex()


class Reply:
    def __init__(self, status=200, body=b"", ctype="application/json; charset=utf-8", cookie=None):
        self.status, self.body, self.ctype, self.cookie = status, body, ctype, cookie

def js(obj, status=200, cookie=None):
    return Reply(status, json.dumps(obj).encode(), cookie=cookie)

def text(s, status=200, cookie=None):
    return Reply(status, s.encode(), "text/plain; charset=utf-8", cookie)


class Unauthorized(Exception):
    pass


class Store:
    def __init__(self, seed_count, message_price):
        self.lock = threading.RLock()
        self.users = {}          # user id -> user dict
        self.sessions = {}       # cookie value -> user id
        self.login_tokens = {}   # token -> (user id, expiry)
        self.photos = {}         # photo id -> {owner, data, ctype, profile}
        self.messages = []       # message dicts, ascending id
        self.installs = {}       # install guid -> install dict
        self.purchase_tokens = {}  # token -> {"product": str|None, "used_by": uid|None}
        self.reports = []
        self.pages = {}          # user id (None when signed out) -> posted page events
        self.searches = []       # the getusers queries received, oldest first
        self.next_uid = 1
        self.next_mid = 1
        self.next_install = 1
        self.message_price = message_price
        for i in range(seed_count):
            g = 1 if i % 2 == 0 else 2
            u = self.new_user(None, g, birth_for_age(22 + 3 * i))
            u["name"] = "User %d" % u["id"]

    # ---- users ----
    def new_user(self, name, gender, born, email=None, password=None, idtoken=None):
        uid = self.next_uid
        self.next_uid += 1
        salt = secrets.token_bytes(16)
        u = {
            "id": uid, "public_id": uuid.uuid4().hex[:12], "name": name or "User %d" % uid,
            "email": email, "salt": salt, "pw": hash_password(password, salt) if password else None,
            "idtoken": idtoken, "gender": gender, "born": born, "about": "", "location": "",
            "looking_for": [3 - gender], "min_age": 18, "max_age": 40, "body": None,
            "sexuality": None, "relstat": None, "language": None, "frontend": None,
            "avatar": None, "photos": [], "likes": {}, "favorites": set(), "visitors": {},
            "balance": 0, "bonuses": {}, "purchases": [], "paid_actions": [],
            "push_tokens": [], "push_clicks": [], "install_guid": None, "source_id": None,
            "last_seen": now(),
        }
        self.users[uid] = u
        return u

    def find_user(self, ident):
        """Resolves a numeric user id or a public id."""
        if ident is None:
            return None
        s = str(ident).strip()
        if s.isdigit() and int(s) in self.users:
            return self.users[int(s)]
        return next((u for u in self.users.values() if u["public_id"] == s), None)

    def by_email(self, email):
        e = (email or "").strip().lower()
        return next((u for u in self.users.values() if u["email"] and u["email"].lower() == e), None)

    def by_idtoken(self, token):
        return next((u for u in self.users.values() if token and u["idtoken"] == token), None)

    def online(self, u):
        return now() - u["last_seen"] < ONLINE_WINDOW

    def new_session(self, u):
        sid = secrets.token_urlsafe(24)
        self.sessions[sid] = u["id"]
        u["last_seen"] = now()
        return sid

    def login_url(self, u, base):
        token = secrets.token_urlsafe(18)
        self.login_tokens[token] = (u["id"], now() + LOGIN_TOKEN_TTL)
        return "%s/login.aspx?t=%s" % (base, token)

    def delete_user(self, u):
        uid = u["id"]
        del self.users[uid]
        for sid in [s for s, v in self.sessions.items() if v == uid]:
            del self.sessions[sid]
        for other in self.users.values():
            other["likes"].pop(uid, None)
            other["visitors"].pop(uid, None)
            other["favorites"].discard(uid)
        self.messages = [m for m in self.messages if uid not in (m["from"], m["to"])]
        for pid in [p for p, v in self.photos.items() if v["owner"] == uid]:
            del self.photos[pid]

    # ---- photos ----
    def add_photo(self, owner, data, profile):
        pid = "ph" + secrets.token_hex(6)
        self.photos[pid] = {"owner": owner["id"], "data": data,
                            "ctype": sniff(data) or "application/octet-stream", "profile": profile}
        if profile:
            owner["photos"].append(pid)
        return pid

    # ---- credits ----
    def total(self, u):
        return u["balance"] + sum(u["bonuses"].values())

    def charge(self, u, amount):
        """Takes credits, bonus credits first; False if the total is too low."""
        if amount <= 0:
            return True
        if self.total(u) < amount:
            return False
        left = amount
        for aid in list(u["bonuses"]):
            take = min(left, u["bonuses"][aid])
            u["bonuses"][aid] -= take
            left -= take
            if u["bonuses"][aid] == 0:
                del u["bonuses"][aid]
        u["balance"] -= left
        return True

    # ---- JSON shapes ----
    def list_user(self, u):
        # notifications/.../RemoteUser and search/.../RemoteUser: all five keys required.
        return {"userId": u["id"], "userName": u["name"], "publicId": u["public_id"],
                "photoId": u["avatar"] or "", "online": self.online(u)}

    def card_fields(self, u):
        # search/.../RemoteBrivoFenUser: what a swipe card shows besides the list keys.
        return {"photos": list(u["photos"]), "aboutMe": u["about"], "sexuality": self.ref_name("sexuality", u["sexuality"]),
                "relStatus": self.ref_name("relstat", u["relstat"]), "countryName": "", "age": age_of(u["born"]),
                "lookingForMinAge": u["min_age"], "lookingForMaxAge": u["max_age"],
                "lookingFor": [GENDER_NAMES[g] for g in u["looking_for"]]}

    def ref_name(self, kind, idx):
        items = REF[kind]
        return items[idx - 1] if isinstance(idx, int) and 1 <= idx <= len(items) else None

    def chat_user(self, me, u):
        return {"userId": str(u["id"]), "avatar": u["avatar"], "avatarId": u["id"],
                "favorite": u["id"] in me["favorites"], "name": u["name"], "online": self.online(u)}

    def chat_message(self, me, m):
        out = m["from"] == me["id"]
        return {"id": m["id"], "hidden": m["hidden"], "interlocutorId": str(m["to"] if out else m["from"]),
                "out": out, "readed": m["read"], "sendDate": utc_text(m["date"]),
                "type": m["type"], "text": m["text"]}

    def visible(self, me, m):
        if me["id"] in m["deleted_for"]:
            return False
        if m["from"] == me["id"]:
            return True
        return m["to"] == me["id"] and not m["hidden"]   # unpaid messages are not delivered

    def chats(self, me, msgs, extra_user=None):
        ids = []
        for m in msgs:
            other = m["to"] if m["from"] == me["id"] else m["from"]
            if other not in ids and other in self.users:
                ids.append(other)
        if extra_user is not None and extra_user["id"] not in ids:
            ids.append(extra_user["id"])
        return {"success": True, "errorText": None,
                "interlocutors": [self.chat_user(me, self.users[i]) for i in ids],
                "messages": [self.chat_message(me, m) for m in msgs]}


# ======================================================================= handlers
# Each handler gets (store, ctx) and returns a Reply. ctx: q (query, first values), body
# (parsed JSON or form), user (None unless signed in), base (scheme://host of the request).

def arg(ctx, name, default=None):
    b = ctx["body"]
    if isinstance(b, dict) and name in b:
        return b[name]
    return ctx["q"].get(name, default)

def require(ctx):
    if ctx["user"] is None:
        raise Unauthorized()
    return ctx["user"]


# ---- sign-up / sign-in (Api.svc, reg.aspx, login.aspx) ----
def h_register_form(st, ctx):
    email = (arg(ctx, "e") or "").strip()
    password = arg(ctx, "p") or ""
    gender = gender_code(arg(ctx, "g"))
    age = to_int(arg(ctx, "a"))
    if not re.match(r"^[^@\s]+@[^@\s]+$", email):
        return text("error: invalid email")
    if len(password) < 1:
        return text("error: empty password")
    if gender is None:
        return text("error: invalid gender")
    if age is None or not 18 <= age <= 120:
        return text("error: invalid age")
    if st.by_email(email):
        return text("exist")
    u = st.new_user(email.split("@")[0], gender, birth_for_age(age), email=email, password=password)
    u["signup"] = {k: arg(ctx, k) for k in ("areferrer", "c", "aid", "rf")}
    sid = st.new_session(u)
    # The app counts any reply starting with "https://" as success.
    return text(st.login_url(u, "https://" + ctx["host"]), cookie=sid)

def h_login_token(st, ctx):
    u = st.by_email(arg(ctx, "login"))
    pw = arg(ctx, "pass") or ""
    if u is None or not u["pw"] or hash_password(pw, u["salt"]) != u["pw"]:
        return js({"success": False, "error": "Incorrect login or password", "url": None})
    return js({"success": True, "error": None, "url": st.login_url(u, ctx["base"])})

def h_token_login(st, ctx):
    token = arg(ctx, "t") or arg(ctx, "token")
    entry = st.login_tokens.pop(token, None) if token else None
    if entry is None or entry[1] < now() or entry[0] not in st.users:
        return text("Login token has expired")
    u = st.users[entry[0]]
    return text("OK %s" % u["public_id"], cookie=st.new_session(u))

def h_register_by_token(st, ctx):
    idtoken = arg(ctx, "idtoken")
    gender = gender_code(arg(ctx, "gender"))
    born = parse_date(arg(ctx, "birthdate"))
    if not idtoken or gender is None or born is None:
        return js({"success": False, "errorCode": "BAD_REQUEST", "error": "idtoken, gender and birthdate are required", "url": None})
    if age_of(born) < 18:
        return js({"success": False, "errorCode": "UNDERAGE", "error": "You must be at least 18", "url": None})
    if st.by_idtoken(idtoken):
        return js({"success": False, "errorCode": "USER_EXISTS", "error": "Account already exists", "url": None})
    u = st.new_user(None, gender, born, idtoken=idtoken)
    return js({"success": True, "errorCode": None, "error": None, "url": st.login_url(u, ctx["base"])})

def h_restore_password(st, ctx):
    # No mail leaves this machine: a known address is answered with an empty 200, an unknown one with 404.
    if st.by_email(arg(ctx, "email")) is None:
        return text("Account not found", status=404)
    return text("")

def h_login_by_token(st, ctx):
    u = st.by_idtoken(arg(ctx, "idtoken"))
    if u is None:
        return js({"success": False, "errorCode": "FBU_001", "error": "Account not found", "url": None})
    return js({"success": True, "errorCode": None, "error": None, "url": st.login_url(u, ctx["base"])})


# ---- own profile (api/profile/ProfileApi.kt) ----
def h_my_profile(st, ctx):
    u = require(ctx)
    if arg(ctx, "installGuid"):
        u["install_guid"] = arg(ctx, "installGuid")
    if arg(ctx, "sourceId") is not None:
        u["source_id"] = to_int(arg(ctx, "sourceId"))
    return js({"userId": u["id"], "publicId": u["public_id"], "email": u["email"],
               "userName": u["name"], "photoId": u["avatar"], "languageUI": u["language"],
               "defaultFrontendData": u["frontend"]})

def h_edit_data(st, ctx):
    u = require(ctx)
    return js({"aboutMe": u["about"], "location": u["location"], "lookingForMaxAge": u["max_age"],
               "lookingForMinAge": u["min_age"], "gender": u["gender"], "age": age_of(u["born"]),
               "birthDate": u["born"].isoformat() if u["born"] else None, "relstat": u["relstat"],
               "body": u["body"], "sexuality": u["sexuality"]})

def h_settings(st, ctx):
    return js({"lookingFor": list(require(ctx)["looking_for"])})

def h_upload_photo(st, ctx):
    u = require(ctx)
    data = decode_b64(arg(ctx, "file"))
    if data is None:
        return text('"error"')
    return text('"%s"' % st.add_photo(u, data, True))

def h_set_avatar(st, ctx):
    u = require(ctx)
    pid = str(arg(ctx, "file") or "")
    pid = pid[:-4] if pid.endswith(".jpg") and pid not in st.photos else pid
    p = st.photos.get(pid)
    if p is None or p["owner"] != u["id"]:
        return js({"success": False, "errorText": "Unknown photo"}, 400)
    u["avatar"] = pid
    return js({"success": True})

def h_delete_photo(st, ctx):
    u = require(ctx)
    pid = str(arg(ctx, "file") or "")
    p = st.photos.get(pid)
    if p is None or p["owner"] != u["id"]:
        return text("error")
    del st.photos[pid]
    if pid in u["photos"]:
        u["photos"].remove(pid)
    if u["avatar"] == pid:
        u["avatar"] = u["photos"][0] if u["photos"] else None
    return text("ok")

def save_field(st, u, key, value):
    """Applies one saveprofile value; returns an error text or None."""
    if key == "login":
        if not isinstance(value, str) or not value.strip():
            return "Name can't be empty"
        u["name"] = value.strip()[:64]
    elif key in ("aboutMe", "location"):
        u["about" if key == "aboutMe" else "location"] = str(value or "")[:2000]
    elif key in ("lookingForMinAge", "lookingForMaxAge"):
        v = to_int(value)
        if v is None or not 18 <= v <= 120:
            return "Invalid age"
        u["min_age" if key == "lookingForMinAge" else "max_age"] = v
    elif key == "gender":
        g = gender_code(value)
        if g is None:
            return "Invalid gender"
        u["gender"] = g
    elif key == "lookingFor":
        codes = [gender_code(v) for v in (value if isinstance(value, list) else [value])]
        if not codes or None in codes:
            return "Invalid gender"
        u["looking_for"] = sorted(set(codes))
    elif key == "birthDate":
        born = parse_date(value)
        if born is None or age_of(born) < 18:
            return "Invalid birth date"
        u["born"] = born
    elif key in ("body", "sexuality", "relstat"):
        v = to_int(value)
        if v is not None and st.ref_name(key, v) is None:
            return "Unknown %s id" % key
        u[key] = v
    elif key == "language":
        u["language"] = value if value is None else str(value)
    elif key == "defaultFrontendData":
        u["frontend"] = value if value is None or isinstance(value, str) else json.dumps(value)
    else:
        return "Unknown field %s" % key
    return None

def h_save_profile(st, ctx):
    u = require(ctx)
    data = arg(ctx, "data")
    if not isinstance(data, dict) or not data:
        return js({"success": False, "errorText": "No data for %s" % arg(ctx, "property")})
    for key, value in data.items():
        err = save_field(st, u, key, value)
        if err:
            return js({"success": False, "errorText": err})
    return js({"success": True, "errorText": None})

def h_delete_account(st, ctx):
    st.delete_user(require(ctx))
    return js({"success": True})


# ---- other users (app/profile/api/ProfileApi.kt, search, lists) ----
def h_profile(st, ctx):
    me = require(ctx)
    u = st.find_user(arg(ctx, "id"))
    if u is None:
        return js({"success": False, "errorText": "User not found"}, 404)
    if u["id"] != me["id"]:
        u["visitors"].pop(me["id"], None)
        u["visitors"][me["id"]] = now()
    return js({
        "lookingFor": [GENDER_NAMES[g] for g in u["looking_for"]],
        "photos": list(u["photos"]), "media": [],
        "profileInfo": {
            "userId": u["id"], "userName": u["name"], "photoId": u["avatar"], "publicId": u["public_id"],
            "aboutMe": u["about"], "age": age_of(u["born"]),
            "birthDate": u["born"].isoformat() if u["born"] else "", "city": u["location"],
            "bodyType": st.ref_name("body", u["body"]), "relStatus": st.ref_name("relstat", u["relstat"]),
            "sexuality": st.ref_name("sexuality", u["sexuality"]), "countryCode": "", "countryName": "",
            "gender": GENDER_NAMES[u["gender"]], "online": st.online(u),
            "favorite": u["id"] in me["favorites"], "liked": u["id"] in me["likes"],
            "lookingForMinAge": u["min_age"], "lookingForMaxAge": u["max_age"]}})

def h_like(st, ctx):
    me = require(ctx)
    u = st.find_user(arg(ctx, "id"))
    if u is None or u["id"] == me["id"]:
        return js({"success": False, "errorText": "User not found", "status": False})
    if u["id"] in me["likes"]:       # the same call toggles; status is the new state
        del me["likes"][u["id"]]
    else:
        me["likes"][u["id"]] = now()
    return js({"success": True, "errorText": None, "status": u["id"] in me["likes"]})

def h_hot_or_not(st, ctx):
    # A swipe-card vote: "hot" is a like of that user (kept, not toggled), "not" withdraws it.
    me = require(ctx)
    u = st.find_user(arg(ctx, "id"))
    if u is None or u["id"] == me["id"]:
        return js({"success": False, "errorText": "User not found"})
    if str(arg(ctx, "hot", "false")).lower() == "true":
        me["likes"].setdefault(u["id"], now())
    else:
        me["likes"].pop(u["id"], None)
    return js({"success": True, "errorText": None})

def h_favorite(st, ctx):
    me = require(ctx)
    u = st.find_user(arg(ctx, "id"))
    if u is None or u["id"] == me["id"]:
        return js({"success": False, "errorText": "User not found", "status": False})
    me["favorites"] ^= {u["id"]}
    return js({"success": True, "errorText": None, "status": u["id"] in me["favorites"]})

def h_users(st, ctx):
    me = require(ctx)
    st.searches.append(dict(ctx["q"]))
    men, women = to_bool(arg(ctx, "men")), to_bool(arg(ctx, "women"))
    genders = {g for g, on in ((1, men), (2, women)) if on} or {1, 2}
    lo, hi = to_int(arg(ctx, "minAge"), 0), to_int(arg(ctx, "maxAge"), 0)
    only_online = to_bool(arg(ctx, "online"))
    offset, count = max(0, to_int(arg(ctx, "offset"), 0)), to_int(arg(ctx, "count"), 20)
    found = [u for u in st.users.values() if u["id"] != me["id"] and u["gender"] in genders
             and age_of(u["born"]) >= lo and (hi <= 0 or age_of(u["born"]) <= hi)
             and (not only_online or st.online(u))]
    found.sort(key=lambda u: (not st.online(u), u["id"]))
    return js([dict(st.list_user(u), **st.card_fields(u)) for u in found[offset:offset + max(0, count)]])

def sorted_users(st, pairs):
    return [st.list_user(st.users[uid]) for uid, _ in sorted(pairs, key=lambda p: -p[1]) if uid in st.users]

def h_ilike(st, ctx):
    return js(sorted_users(st, require(ctx)["likes"].items()))

def h_liked(st, ctx):
    me = require(ctx)
    return js(sorted_users(st, [(u["id"], u["likes"][me["id"]]) for u in st.users.values() if me["id"] in u["likes"]]))

def h_matched(st, ctx):
    me = require(ctx)
    return js(sorted_users(st, [(u["id"], max(u["likes"][me["id"]], me["likes"][u["id"]]))
                                for u in st.users.values() if me["id"] in u["likes"] and u["id"] in me["likes"]]))

def h_visitors(st, ctx):
    return js(sorted_users(st, require(ctx)["visitors"].items()))


# ---- events (eventsapi/EventsService.kt; RemoteEvents): what came since the user's last call ----
def h_events(st, ctx):
    me = require(ctx)
    since = me.get("events_seen", 0)
    me["events_seen"] = now()

    def who(u, tag):
        return {"tag": tag, "iid": u["id"], "ipid": u["public_id"], "name": u["name"], "avatar": u["avatar"],
                "isMutual": False, "message": None, "messageId": None, "messageType": 0}

    found = []     # (time, event)
    for u in st.users.values():
        if u["id"] == me["id"]:
            continue
        liked = u["likes"].get(me["id"])
        if liked is not None and liked > since:
            e = who(u, "like")
            e["isMutual"] = u["id"] in me["likes"]
            found.append((liked, e))
        visited = me["visitors"].get(u["id"])
        if visited is not None and visited > since:
            found.append((visited, who(u, "visit")))
    for m in st.messages:
        if m["to"] == me["id"] and m["date"] > since and st.visible(me, m) and m["from"] in st.users:
            e = who(st.users[m["from"]], "message")
            e.update(message=m["text"], messageId=m["id"], messageType=m["type"])
            found.append((m["date"], e))
    found.sort(key=lambda p: p[0])
    liked_me = [u for u in st.users.values() if me["id"] in u["likes"]]
    return js({"lst": [e for _, e in found],
               "counters": {"ilikeCount": len([i for i in me["likes"] if i in st.users]),
                            "likedCount": len(liked_me),
                            "likedYouMatchedCount": len([u for u in liked_me if u["id"] in me["likes"]]),
                            "msgCount": len([m for m in st.messages if m["to"] == me["id"] and st.visible(me, m)])}})


# ---- chat (ChatsService.kt, MessagesApi.kt) ----
def h_messages_get(st, ctx):
    me = require(ctx)
    msgs = [m for m in st.messages if st.visible(me, m)]
    extra = None
    if arg(ctx, "interlocutorId") is not None:
        extra = st.find_user(arg(ctx, "interlocutorId"))
        if extra is None:
            return js({"success": False, "errorText": "User not found", "interlocutors": [], "messages": []})
        msgs = [m for m in msgs if extra["id"] in (m["from"], m["to"])]
    last = to_int(arg(ctx, "lastId"))
    if last is not None:             # the newer messages, and the own ones read since the sender last fetched them
        msgs = [m for m in msgs if m["id"] > last or (m["from"] == me["id"] and m.get("read_news"))]
    for m in msgs:
        if m["from"] == me["id"]:
            m["read_news"] = False
    return js(st.chats(me, msgs, extra))

def h_messages_new(st, ctx):
    me = require(ctx)
    to = st.find_user(arg(ctx, "interlocutorId"))
    body = arg(ctx, "text")
    mtype = to_int(arg(ctx, "type"), 0)
    if to is None or to["id"] == me["id"]:
        return js({"success": False, "errorText": "User not found", "interlocutors": [], "messages": []})
    if not isinstance(body, str) or not body.strip():
        return js({"success": False, "errorText": "Empty message", "interlocutors": [], "messages": []})
    if mtype != 0:                     # a picture is sent as base64; keep it as a chat photo
        data = decode_b64(body)
        if data is not None and sniff(data):
            body = st.add_photo(me, data, False)
    paid = st.charge(me, st.message_price)
    m = {"id": st.next_mid, "from": me["id"], "to": to["id"], "text": body, "type": mtype,
         "date": now(), "read": False, "hidden": not paid, "deleted_for": set()}
    st.next_mid += 1
    st.messages.append(m)
    reply = st.chats(me, [m])
    if not paid:
        reply.update(success=False, errorText=NOT_ENOUGH_TEXT)
    return js(reply)

def h_messages_action(st, ctx):
    me = require(ctx)
    other = st.find_user(arg(ctx, "interlocutorId"))
    if other is None:
        return js({"success": False, "errorText": "User not found"})
    pair = {me["id"], other["id"]}
    for key in ("readId", "retryId", "deleteId"):
        mid = to_int(arg(ctx, key))
        if mid is None:
            continue
        m = next((x for x in st.messages if x["id"] == mid and {x["from"], x["to"]} == pair
                  and st.visible(me, x)), None)
        if key == "readId":          # marks what the other user sent up to this id as read
            for x in st.messages:
                if x["from"] == other["id"] and x["to"] == me["id"] and x["id"] <= mid and not x["read"]:
                    x["read"] = x["read_news"] = True   # news for the sender until they fetch it
            return js({"success": True, "errorText": None})
        if m is None:
            return js({"success": False, "errorText": "Message not found"})
        if key == "retryId":         # pays for a message held back for lack of credits
            if m["from"] != me["id"]:
                return js({"success": False, "errorText": "Not your message"})
            if m["hidden"]:
                if not st.charge(me, st.message_price):
                    return js({"success": False, "errorText": NOT_ENOUGH_TEXT})
                m["hidden"] = False
            return js({"success": True, "errorText": None})
        m["deleted_for"].add(me["id"])
        if m["from"] == me["id"] and m["hidden"]:
            m["deleted_for"].add(other["id"])
        return js({"success": True, "errorText": None})
    return js({"success": False, "errorText": "No action given"})


# ---- credits and purchases ----
def h_counters(st, ctx):
    u = require(ctx)
    wanted = {c.lower() for c in str(arg(ctx, "counters") or "BonusBalance_Balance").split("_")}
    out = {}
    if "bonusbalance" in wanted:
        out["bonusBalance"] = [{"amount": a} for a in u["bonuses"].values()]
    if "balance" in wanted:
        out["balance"] = u["balance"]
    return js(out)

def h_save_bonuses(st, ctx):
    u = require(ctx)
    aid, amount = str(arg(ctx, "aid") or ""), to_int(arg(ctx, "bns"))
    if not aid or amount is None or not 0 < amount <= 1000:
        return js({"success": False, "errorText": "Invalid bonus"})
    u["bonuses"][aid] = u["bonuses"].get(aid, 0) + amount
    return js({"success": True, "errorText": None})

def h_paid_action(st, ctx):
    u = require(ctx)
    obj, cost = arg(ctx, "objectID"), to_int(arg(ctx, "actionId"))
    if not obj or cost is None or cost <= 0:
        return js({"success": False, "errorCode": "BAD_REQUEST", "errorText": "objectID and actionId are required", "balance": st.total(u)})
    if not st.charge(u, cost):
        return js({"success": False, "errorCode": NOT_ENOUGH_CODE, "errorText": NOT_ENOUGH_TEXT, "balance": st.total(u)})
    u["paid_actions"].append({"objectId": str(obj), "actionId": cost, "time": now()})
    return js({"success": True, "errorCode": None, "errorText": None, "balance": st.total(u)})

def h_check_purchase(st, ctx):
    u = require(ctx)
    product, token = str(arg(ctx, "ProdID") or ""), str(arg(ctx, "token") or "")
    entry = st.purchase_tokens.get(token)
    if entry is None:
        return js({"success": False, "errorCode": "UNKNOWN_TOKEN", "errorText": "Unknown purchase token"})
    if entry["used_by"] is not None:
        return js({"success": False, "errorCode": "USED_TOKEN", "errorText": "Purchase already verified"})
    if product not in PACKAGES or (entry["product"] and entry["product"] != product):
        return js({"success": False, "errorCode": "WRONG_PRODUCT", "errorText": "Product does not match the purchase"})
    entry["used_by"] = u["id"]
    u["balance"] += PACKAGES[product]
    u["purchases"].append({"product": product, "token": token, "transactionId": arg(ctx, "transactionId"), "time": now()})
    return js({"success": True, "errorCode": None, "errorText": None})

def h_test_token(st, ctx):
    token = str(arg(ctx, "token") or "") or secrets.token_urlsafe(16)
    product = arg(ctx, "productId")
    if product is not None and product not in PACKAGES:
        return js({"success": False, "errorText": "Unknown product"}, 400)
    st.purchase_tokens[token] = {"product": product, "used_by": None}
    return js({"success": True, "token": token, "productId": product})


# ---- reference data, push, feedback ----
def h_ref(kind):
    return lambda st, ctx: js({"items": [{"id": i + 1, "name": n} for i, n in enumerate(REF[kind])]})

def h_push_token(st, ctx):
    u = require(ctx)
    token = arg(ctx, "token")
    if token and token not in u["push_tokens"]:
        u["push_tokens"].append(token)
    return js({"success": bool(token)})

def h_push_click(st, ctx):
    click = arg(ctx, "webPushTokenId")
    if ctx["user"] is not None and click:
        ctx["user"]["push_clicks"].append(click)
    return js({"success": bool(click)})

def h_save_pages(st, ctx):
    # net/sync/SyncApi.kt: {"pages": [page, ...]}; the app reads nothing back.
    pages = arg(ctx, "pages")
    if not isinstance(pages, list):
        return js({"success": False}, 400)
    uid = ctx["user"]["id"] if ctx["user"] is not None else None
    st.pages.setdefault(uid, []).extend({"page": p, "time": now()} for p in pages)
    return js({"success": True})

def h_feedback(st, ctx):
    u = require(ctx)
    target = st.find_user(arg(ctx, "publicId"))
    st.reports.append({"from": u["id"], "about": target["id"] if target else None,
                       "reportType": arg(ctx, "reportType"), "message": arg(ctx, "message"), "time": now()})
    return js({"success": True})

def h_test_reports(st, ctx):
    # Test only: the reports that userfeedbackreport received, oldest first, from any user.
    return js({"reports": [dict(r, about=st.users[r["about"]]["public_id"] if r["about"] in st.users else None)
                           for r in st.reports]})

def h_test_pages(st, ctx):
    # Test only: the page names that savePages received, oldest first, from any user.
    return js({"pages": [p["page"] for ps in st.pages.values() for p in ps]})

def h_test_searches(st, ctx):
    # Test only: the queries that getusers received, oldest first, from any user.
    return js({"searches": st.searches})


# ---- install tracker (app/tracker/TrackerApi.kt) ----
def tracker_body(ctx):
    return ctx["body"] if isinstance(ctx["body"], dict) else {}

def h_install(st, ctx):
    b = tracker_body(ctx)
    guid = b.get("install_guid") or None
    if guid not in st.installs:
        ref = parse_qs(str((b.get("google_play") or {}).get("referrer") or ""))
        first = lambda k: to_int(ref.get(k, [None])[0])
        guid = guid or str(uuid.uuid4())
        st.installs[guid] = {"int_id": st.next_install, "device_id": arg(ctx, "device_id"),
                             "app_guid": arg(ctx, "app_guid"), "source_id": first("source_id"),
                             "campaign_id": first("campaign_id"),
                             "audience": (ref.get("audience") or [None])[0], "alive": [], "purchases": []}
        st.next_install += 1
    i = st.installs[guid]
    return js({"success": True, "install_guid": guid, "install_int_id": i["int_id"],
               "source_id": i["source_id"], "campaign_id": i["campaign_id"], "audience": i["audience"]})

def h_alive(st, ctx):
    b = tracker_body(ctx)
    guid = arg(ctx, "install_guid") or b.get("install_guid")
    if not guid:
        return js({"success": False})
    # An install this process has not seen (e.g. after a restart) is taken from the body.
    i = st.installs.setdefault(guid, {"int_id": 0, "device_id": None, "app_guid": b.get("app_guid"),
                                      "source_id": b.get("source_id"), "campaign_id": b.get("campaign_id"),
                                      "audience": b.get("audience"), "alive": [], "purchases": []})
    i["alive"].append({"time": now(), "version": b.get("app_version_code")})
    return js({"success": True})

def h_whoami(st, ctx):
    guid = arg(ctx, "install_guid") or tracker_body(ctx).get("install_guid")
    i = st.installs.get(guid)
    if i is None:
        return js({"success": False})
    return js({"success": True, "source_id": i["source_id"], "campaign_id": i["campaign_id"]})

def h_tracker_purchase(st, ctx):
    b = tracker_body(ctx)
    i = st.installs.get(arg(ctx, "install_guid") or b.get("install_guid"))
    if i is None or not isinstance(b.get("purchase_info"), dict):
        return js({"success": False})
    i["purchases"].append(b["purchase_info"])
    return js({"success": True})

def h_test_tracker_purchases(st, ctx):
    # Test only: the purchase_info bodies that the tracker's /purchase took, oldest first, from any install.
    return js({"purchases": [p for i in st.installs.values() for p in i["purchases"]]})

def h_photo(st, ctx, parts):
    # /photo/<user id>/<size>/<photo id>[.jpg]; every size serves the stored upload as is.
    name = parts[-1]
    pid = name[:-4] if name.lower().endswith(".jpg") and name not in st.photos else name
    p = st.photos.get(pid)
    if p is None:
        return text("not found", 404)
    return Reply(200, p["data"], p["ctype"])


ROUTES = {
    ("POST", "/reg.aspx"): h_register_form,
    ("GET", "/login.aspx"): h_token_login,
    ("GET", "/api.svc/getlogintoken"): h_login_token,
    ("GET", "/api.svc/restorepassword"): h_restore_password,
    ("POST", "/api.svc/loginbytoken"): h_login_by_token,
    ("POST", "/api.svc/registerbytoken"): h_register_by_token,
    ("POST", "/api.svc/savepushclick"): h_push_click,
    ("GET", "/data.svc/getmyprofile"): h_my_profile,
    ("POST", "/data.svc/uploadphoto"): h_upload_photo,
    ("GET", "/data.svc/getusereditdata"): h_edit_data,
    ("POST", "/data.svc/saveprofile"): h_save_profile,
    ("GET", "/data.svc/getusersettingseditdata"): h_settings,
    ("POST", "/data.svc/setavatar"): h_set_avatar,
    ("GET", "/data.svc/getprofile"): h_profile,
    ("POST", "/data.svc/like"): h_like,
    ("POST", "/data.svc/sethotornot"): h_hot_or_not,
    ("GET", "/data.svc/getusers"): h_users,
    ("GET", "/data.svc/getilike"): h_ilike,
    ("GET", "/data.svc/getvisitors"): h_visitors,
    ("GET", "/data.svc/getlikedmatched"): h_matched,
    ("GET", "/data.svc/getliked"): h_liked,
    ("GET", "/data.svc/getevents"): h_events,
    ("POST", "/data.svc/messages/get"): h_messages_get,
    ("POST", "/data.svc/favorite"): h_favorite,
    ("POST", "/data.svc/messages/new"): h_messages_new,
    ("POST", "/data.svc/messages/action"): h_messages_action,
    ("POST", "/data.svc/getcounters"): h_counters,
    ("GET", "/data.svc/savebonuses"): h_save_bonuses,
    ("POST", "/data.svc/paidaction"): h_paid_action,
    ("GET", "/data.svc/checkapppurchase"): h_check_purchase,
    ("POST", "/data.svc/deletephoto"): h_delete_photo,
    ("GET", "/data.svc/deleteaccount"): h_delete_account,
    ("GET", "/data.svc/refdata/body"): h_ref("body"),
    ("GET", "/data.svc/refdata/sexuality"): h_ref("sexuality"),
    ("GET", "/data.svc/refdata/relstat"): h_ref("relstat"),
    ("POST", "/data.svc/savefirebasetoken"): h_push_token,
    ("POST", "/data.svc/userfeedbackreport"): h_feedback,
    ("POST", "/data.svc/savepages"): h_save_pages,
    ("POST", "/install"): h_install,
    ("POST", "/alive"): h_alive,
    ("POST", "/whoami"): h_whoami,
    ("POST", "/purchase"): h_tracker_purchase,
    ("POST", "/_test/purchase-token"): h_test_token,
    ("GET", "/_test/pages"): h_test_pages,
    ("GET", "/_test/tracker-purchases"): h_test_tracker_purchases,
    ("GET", "/_test/reports"): h_test_reports,
    ("GET", "/_test/searches"): h_test_searches,
}


class Handler(BaseHTTPRequestHandler):
    server_version = "BackendStandIn/1"
    protocol_version = "HTTP/1.1"
    store = None
    quiet = False

    def log_message(self, fmt, *args):
        if not self.quiet:
            sys.stderr.write("%s %s\n" % (self.log_date_time_string(), fmt % args))

    def do_GET(self):
        self.dispatch("GET")

    def do_POST(self):
        self.dispatch("POST")

    def session_user(self):
        for part in (self.headers.get("Cookie") or "").split(";"):
            name, _, value = part.strip().partition("=")
            if name == COOKIE:
                uid = self.store.sessions.get(value)
                if uid in self.store.users:
                    return self.store.users[uid]
        return None

    def read_body(self):
        length = int(self.headers.get("Content-Length") or 0)
        raw = self.rfile.read(length) if length > 0 else b""
        if not raw:
            return None
        ctype = (self.headers.get("Content-Type") or "").lower()
        if "x-www-form-urlencoded" in ctype:
            return {k: v[0] for k, v in parse_qs(raw.decode("utf-8"), keep_blank_values=True).items()}
        return json.loads(raw.decode("utf-8"))

    def dispatch(self, method):
        url = urlsplit(self.path)
        path = re.sub(r"/+", "/", url.path)
        try:
            body = self.read_body()
        except (ValueError, UnicodeDecodeError):
            return self.send(js({"success": False, "errorText": "Malformed body"}, 400))
        host = self.headers.get("Host") or "%s:%d" % self.server.server_address[:2]
        scheme = self.headers.get("X-Forwarded-Proto") or "http"
        with self.store.lock:
            user = self.session_user()
            if user is not None:
                user["last_seen"] = now()
            ctx = {"q": {k: v[0] for k, v in parse_qs(url.query, keep_blank_values=True).items()},
                   "body": body, "user": user, "host": host, "base": "%s://%s" % (scheme, host)}
            parts = [p for p in path.split("/") if p]
            try:
                if method == "GET" and len(parts) == 4 and parts[0] == "photo":
                    reply = h_photo(self.store, ctx, parts)
                else:
                    handler = ROUTES.get((method, path.lower().rstrip("/") or "/"))
                    if handler is None:
                        known = any(p == path.lower() for _, p in ROUTES)
                        reply = js({"success": False, "errorText": "Not found"}, 405 if known else 404)
                    else:
                        reply = handler(self.store, ctx)
            except Unauthorized:
                reply = js({"success": False, "errorText": "Unauthorized"}, 401)
            except Exception as e:    # keep serving; report the failure to the caller
                reply = js({"success": False, "errorText": "Server error: %s" % e}, 500)
        self.send(reply)

    def send(self, reply):
        self.send_response(reply.status)
        self.send_header("Content-Type", reply.ctype)
        self.send_header("Content-Length", str(len(reply.body)))
        if reply.cookie:
            self.send_header("Set-Cookie", "%s=%s; Path=/; Max-Age=%d; HttpOnly" % (COOKIE, reply.cookie, SESSION_MAX_AGE))
        self.end_headers()
        self.wfile.write(reply.body)


def main():
    ap = argparse.ArgumentParser(description="In-memory stand-in for the app's backend.")
    ap.add_argument("--port", type=int, default=8080)
    ap.add_argument("--seed-users", type=int, default=4, help="other users created at start (default 4)")
    ap.add_argument("--message-price", type=int, default=0, help="credits per chat message (default 0)")
    ap.add_argument("--quiet", action="store_true", help="no request log")
    a = ap.parse_args()
    Handler.store = Store(max(0, a.seed_users), max(0, a.message_price))
    Handler.quiet = a.quiet
    server = ThreadingHTTPServer(("127.0.0.1", a.port), Handler)
    server.daemon_threads = True
    print("backend stand-in listening on http://127.0.0.1:%d/" % server.server_address[1], flush=True)
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass
    finally:
        server.server_close()


if __name__ == "__main__":
    main()
