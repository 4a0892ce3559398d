#!/usr/bin/env python3
"""Links the app's resources with the res/ of every unpacked AAR through Debian's aapt2.

Run by the build (generate-sources), with the build directory as its argument. It writes
- target/aar/NAME/: each AAR, which the build copied to target/aar/NAME/classes.jar, unpacked in
  place, so that this path, which the pom puts on the class path, holds the AAR's own classes.jar;
- target/aar-res/NAME/: a copy of each AAR's res/ that Debian's aapt2 (Android 10's) can read
  (<macro> entries folded into their uses, <id name="x"/> written as <item type="id" name="x"/>);
- target/generated-sources/r/: the R classes of the libraries' packages, which their classes.jar
  files need at run time (the tree's own R.java files keep their ids through res/values/public.xml);
- target/resources.ap_: the linked resources, and com/android/tools/test_config.properties on the
  test class path, through which Robolectric reads them.
"""
import os
import re
import shutil
import subprocess
import sys
import xml.etree.ElementTree as ET
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = sys.argv[1] if len(sys.argv) > 1 else os.path.join(ROOT, "target")
AAR_DIR = os.path.join(TARGET, "aar")
AAR_RES = os.path.join(TARGET, "aar-res")
R_DIR = os.path.join(TARGET, "generated-sources", "r")
MANIFEST = os.path.join(ROOT, "src", "main", "AndroidManifest.xml")
APP_RES = os.path.join(ROOT, "src", "main", "res")
ASSETS = os.path.join(ROOT, "src", "main", "assets")
APK = os.path.join(TARGET, "resources.ap_")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
TEST_CONFIG = os.path.join(TARGET, "test-classes", "com", "android", "tools", "test_config.properties")

MACRO = re.compile(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', re.S)
MACRO_USE = re.compile(r'@macro/([A-Za-z0-9_.]+)')
BARE_ID = re.compile(r'<id\s+name="([^"]+)"\s*/>')
STYLEABLE = re.compile(r'<declare-styleable\b.*?</declare-styleable>', re.S)
STYLEABLE_ATTR = re.compile(r'\s*<attr\s+name="([^"]+)"\s*/>')
ANDROID_ATTR_FORMAT = re.compile(r'<attr\s+format="[^"]*"\s+name="(android:[^"]+)"')
PERCENT_DIMEN = re.compile(r'<dimen\s+name="([^"]+)">([0-9.]+%)</dimen>')
# Attributes that framework-res.apk (API 29) does not know yet, with their ids in the newer framework
# that Robolectric runs: dropped for linking, then put back into the styleables of the R classes.
NEWER_ANDROID_ATTR_IDS = {"lStar": 0x0101054f}
NEWER_ANDROID_ATTR = re.compile(r'\s*<attr\s+name="android:(?:%s)"\s*/>|\s+android:(?:%s)="[^"]*"'
                                % (("|".join(NEWER_ANDROID_ATTR_IDS),) * 2))
NEWER_ANDROID_ATTR_NAMES = {v: k for k, v in NEWER_ANDROID_ATTR_IDS.items()}
NEWER = {}  # styleable name -> ids of the newer android: attrs it names
VERSION = re.compile(r'-v(\d+)$')
FRAMEWORK_API = 29  # the level of Debian's framework-res.apk


def package_of(manifest):
    return ET.parse(manifest).getroot().get("package")


def collect_macros(res_dirs):
    macros = {}
    for res in res_dirs:
        for folder in os.listdir(res):
            if folder.startswith("values"):
                for name in os.listdir(os.path.join(res, folder)):
                    with open(os.path.join(res, folder, name), encoding="utf-8") as f:
                        macros.update((m, v.strip()) for m, v in MACRO.findall(f.read()))
    return macros


def expand(value, macros):
    seen = set()
    while value.startswith("@macro/") and value not in seen:
        seen.add(value)
        value = macros.get(value[len("@macro/"):], value)
    return value


def drop_repeated_attrs(styleable):
    seen = set()

    def once(m):
        if m.group(1) in seen:
            return ""
        seen.add(m.group(1))
        return m.group(0)
    return STYLEABLE_ATTR.sub(once, styleable.group(0))


def rewrite(src, dst, macros):
    """Copies one res/ folder, making it readable for Debian's aapt2: folders for API levels above the
    framework's are left out, a styleable names each attr once and gives android: attrs no format,
    and a percentage dimen is written as a fraction item."""
    for folder, _, files in os.walk(src):
        version = VERSION.search(os.path.basename(folder))
        if version and int(version.group(1)) > FRAMEWORK_API:
            continue
        out = os.path.join(dst, os.path.relpath(folder, src))
        os.makedirs(out, exist_ok=True)
        for name in files:
            path = os.path.join(folder, name)
            if not name.endswith(".xml"):
                shutil.copy(path, out)
                continue
            with open(path, encoding="utf-8") as f:
                text = f.read()
            text = MACRO.sub("", text)
            text = MACRO_USE.sub(lambda m: expand(m.group(0), macros), text)
            text = BARE_ID.sub(r'<item type="id" name="\1"/>', text)
            text = STYLEABLE.sub(drop_repeated_attrs, text)
            text = ANDROID_ATTR_FORMAT.sub(r'<attr name="\1"', text)
            text = PERCENT_DIMEN.sub(r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
            for styleable in STYLEABLE.findall(text):
                for attr in re.findall(r'<attr\s+name="android:(\w+)"\s*/>', styleable):
                    if attr in NEWER_ANDROID_ATTR_IDS:
                        key = re.search(r'name="([^"]+)"', styleable).group(1).replace(".", "_")
                        NEWER.setdefault(key, set()).add(NEWER_ANDROID_ATTR_IDS[attr])
            text = NEWER_ANDROID_ATTR.sub("", text)
            if os.path.basename(folder).startswith("layout"):
                text = text.replace('"@id/', '"@+id/')
            with open(os.path.join(out, name), "w", encoding="utf-8") as f:
                f.write(text)


def add_newer_android_attrs(path):
    """Puts the android: attrs that linking against API 29 dropped back into the R class's styleables
    (array sorted by id, index fields renumbered, one field for each), as the libraries' classes read them."""
    with open(path, encoding="utf-8") as f:
        text = f.read()
    for styleable, ids in NEWER.items():
        array = re.search(r'(public static (?:final )?int\[\] %s\s*=\s*\{)([^}]*)\}' % styleable, text)
        if not array:
            continue
        old = [int(v, 16) for v in re.findall(r'0x[0-9a-fA-F]+', array.group(2))]
        new = sorted(old + sorted(ids))
        text = text[:array.start(2)] + " " + ", ".join("0x%08x" % v for v in new) + " " + text[array.end(2):]
        field = re.compile(r'(public static (?:final )?int %s_\w+\s*=\s*)(\d+);' % styleable)
        text = field.sub(lambda m: "%s%d;" % (m.group(1), new.index(old[int(m.group(2))])), text)
        added = "".join("    public static int %s_android_%s=%d;\n" % (styleable, NEWER_ANDROID_ATTR_NAMES[i], new.index(i))
                        for i in sorted(ids))
        end = text.index("\n", text.index("}", array.start()) + 1) + 1
        text = text[:end] + added + text[end:]
    with open(path, "w", encoding="utf-8") as f:
        f.write(text)


def unpack(folder):
    jar = os.path.join(folder, "classes.jar")
    with zipfile.ZipFile(jar) as aar:
        if "AndroidManifest.xml" not in aar.namelist():
            return
        os.rename(jar, jar + ".aar")
    with zipfile.ZipFile(jar + ".aar") as aar:
        aar.extractall(folder)
    os.remove(jar + ".aar")
    if not os.path.exists(jar):  # an AAR without classes
        zipfile.ZipFile(jar, "w").close()


def main():
    libraries = []
    for name in sorted(os.listdir(AAR_DIR)):
        unpack(os.path.join(AAR_DIR, name))
        manifest = os.path.join(AAR_DIR, name, "AndroidManifest.xml")
        if os.path.exists(manifest):
            libraries.append((name, package_of(manifest), os.path.join(AAR_DIR, name, "res")))
    res_dirs = [res for _, _, res in libraries if os.path.isdir(res) and os.listdir(res)]
    macros = collect_macros(res_dirs)
    shutil.rmtree(AAR_RES, ignore_errors=True)
    linked = []
    for res in res_dirs:
        dst = os.path.join(AAR_RES, os.path.basename(os.path.dirname(res)))
        rewrite(res, dst, macros)
        linked.append(dst)

    app_package = package_of(MANIFEST)
    extra = sorted({p for _, p, _ in libraries if p and p != app_package})
    shutil.rmtree(R_DIR, ignore_errors=True)
    os.makedirs(R_DIR)
    # aapt2, not aapt 10: aapt 10 requires attr to be type 0x01, while the R.java files give anim
    # 0x01 and attr 0x03; aapt2 (Debian's aapt package) keeps the ids that public.xml pins.
    flat = os.path.join(TARGET, "aapt2-flat")
    shutil.rmtree(flat, ignore_errors=True)
    os.makedirs(flat)
    overlays = []
    for res in linked + [APP_RES]:
        out = os.path.join(flat, os.path.basename(os.path.dirname(res) if res == APP_RES else res) + ".zip")
        result = subprocess.run(["aapt2", "compile", "--dir", res, "-o", out], capture_output=True, text=True)
        if result.returncode != 0:
            sys.stderr.write(result.stdout + result.stderr)
            sys.exit(result.returncode)
        overlays += ["-R", out]  # later overlays win: the app's own res/ comes last
    cmd = ["aapt2", "link", "--auto-add-overlay", "--non-final-ids",
           "--manifest", MANIFEST, "-I", FRAMEWORK, "--java", R_DIR, "-o", APK,
           "--extra-packages", ":".join(extra)] + overlays
    if os.path.isdir(ASSETS):
        cmd += ["-A", ASSETS]
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stdout + result.stderr)
        sys.exit(result.returncode)
    for folder, _, files in os.walk(R_DIR):
        for name in files:
            if name == "R.java":
                add_newer_android_attrs(os.path.join(folder, name))
    # The tree holds the app's own R class, with the ids that public.xml pins.
    os.remove(os.path.join(R_DIR, *app_package.split("."), "R.java"))

    os.makedirs(os.path.dirname(TEST_CONFIG), exist_ok=True)
    with open(TEST_CONFIG, "w") as f:
        f.write("android_merged_manifest=%s\n" % MANIFEST)
        f.write("android_merged_assets=%s\n" % ASSETS)
        f.write("android_resource_apk=%s\n" % APK)
        f.write("android_custom_package=%s\n" % app_package)


if __name__ == "__main__":
    main()
