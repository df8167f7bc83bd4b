#!/usr/bin/env python3
"""Build step (generate-sources): puts the AARs' classes into target/classes, links the
resources of the AARs and of src/main/res with Debian's aapt2 into target/resources.ap_,
writes app.R and the libraries' R classes, and the config Robolectric reads them by."""
import os, re, shutil, subprocess, sys, zipfile
from xml.etree import ElementTree

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, "target")
AARS = os.path.join(TARGET, "aars")
UNPACKED = os.path.join(TARGET, "aar")
COMPILED = os.path.join(TARGET, "aapt")
CLASSES = os.path.join(TARGET, "classes")
R_JAVA = os.path.join(TARGET, "generated-sources", "r")
APK = os.path.join(TARGET, "resources.ap_")
FRAMEWORK = os.path.join(TARGET, "android-framework.jar")
MANIFEST = os.path.join(ROOT, "src", "main", "AndroidManifest.xml")
APP_RES = os.path.join(ROOT, "src", "main", "res")
ASSETS = os.path.join(ROOT, "src", "main", "assets")
ANDROID_NS = "{http://schemas.android.com/apk/res/android}"


def run(*args):
    result = subprocess.run(args, capture_output=True, text=True)
    # aapt2 warns about chunk types of the newer framework jar that it does not know.
    out = "\n".join(l for l in (result.stdout + result.stderr).splitlines()
                    if "Unknown chunk type" not in l)
    if out.strip():
        print(out)
    if result.returncode != 0:
        sys.exit("failed: " + " ".join(args))


def unpack(aar):
    """Unpacks one AAR once; its classes go into target/classes."""
    name = os.path.basename(aar)[:-4]
    folder = os.path.join(UNPACKED, name)
    if not os.path.isdir(folder):
        with zipfile.ZipFile(aar) as z:
            z.extractall(folder)
    jars = [os.path.join(folder, "classes.jar")]
    libs = os.path.join(folder, "libs")
    if os.path.isdir(libs):
        jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith(".jar")]
    for jar in jars:
        if os.path.isfile(jar):
            with zipfile.ZipFile(jar) as z:
                # META-INF stays out except the Kotlin module files: kotlinc needs them to find a
                # library's top-level functions.
                z.extractall(CLASSES, [n for n in z.namelist()
                                       if not n.startswith("META-INF/") or n.endswith(".kotlin_module")])
    return name, folder


def without_macros(res):
    """Debian's aapt2 can't compile <macro>: writes a copy of res with each @macro/NAME
    replaced by its value and the macros removed."""
    macros = {}
    for dirpath, _, files in os.walk(res):
        for f in files:
            if f.endswith(".xml"):
                text = open(os.path.join(dirpath, f), encoding="utf-8").read()
                for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', text):
                    macros[m.group(1)] = m.group(2)
    if not macros:
        return res
    copy = res + "-nomacro"
    for dirpath, _, files in os.walk(res):
        out_dir = os.path.join(copy, os.path.relpath(dirpath, res))
        os.makedirs(out_dir, exist_ok=True)
        for f in files:
            data = open(os.path.join(dirpath, f), "rb").read()
            if f.endswith(".xml"):
                text = data.decode("utf-8")
                text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text)
                text = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros[m.group(1)], text)
                data = text.encode("utf-8")
            open(os.path.join(out_dir, f), "wb").write(data)
    return copy


def main():
    # Classes of an earlier build (tools/errors.sh compiles the files left out too) would
    # stand in for sources that are left out now: each build starts from the AARs' classes.
    shutil.rmtree(CLASSES, ignore_errors=True)
    for d in (UNPACKED, COMPILED, CLASSES, R_JAVA):
        os.makedirs(d, exist_ok=True)
    packages, zips = [], []
    for aar in sorted(os.listdir(AARS)):
        if not aar.endswith(".aar"):
            continue
        name, folder = unpack(os.path.join(AARS, aar))
        manifest = ElementTree.parse(os.path.join(folder, "AndroidManifest.xml")).getroot()
        package = manifest.get("package")
        res = os.path.join(folder, "res")
        if not os.path.isdir(res) or not os.listdir(res):
            continue
        if package not in packages:
            packages.append(package)
        compiled = os.path.join(COMPILED, name + ".zip")
        if not os.path.isfile(compiled):
            run("aapt2", "compile", "--dir", without_macros(res), "-o", compiled)
        zips.append(compiled)
    app_zip = os.path.join(COMPILED, "app.zip")
    if os.path.exists(app_zip):
        os.remove(app_zip)
    run("aapt2", "compile", "--dir", APP_RES, "-o", app_zip)
    link = ["aapt2", "link", "-o", APK, "-I", FRAMEWORK, "--manifest", MANIFEST,
            "--auto-add-overlay", "--custom-package", "app",
            "--extra-packages", ":".join(packages), "--java", R_JAVA, "-A", ASSETS]
    for z in zips + [app_zip]:
        link += ["-R", z]
    run(*link)
    config = os.path.join(TARGET, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write("android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=app\n"
                % (APK, MANIFEST))


if __name__ == "__main__":
    main()
