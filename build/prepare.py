#!/usr/bin/env python3
"""Build step run by Maven before compiling (see pom.xml).

1. Lays target/sources: links to every .java/.kt file under src/main/java and stubs/, less the
   files named in build/not-built.txt (the files not yet in the build).
2. Unpacks the AARs Maven resolved (target/deps-*.txt): their classes.jar (and libs/*.jar) go to
   target/classes (test-only AARs to target/test-classes), their res/ to aapt.
3. Runs Debian's aapt over src/main/AndroidManifest.xml, src/main/res and the AARs' res/: writes R
   for the manifest package, each AAR package and every package whose built code names an R,
   and packs target/resources.ap_, which Robolectric loads (com/android/tools/test_config.properties).
"""
import fnmatch
import os
import re
import shutil
import subprocess
import sys
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, "target")
SOURCE_ROOTS = [os.path.join(ROOT, "src", "main", "java"), os.path.join(ROOT, "stubs")]
LIST = os.path.join(ROOT, "build", "not-built.txt")
# Resource folders that Debian's framework (Android 10) cannot link.
SKIP_RES_DIR = re.compile(r"-v(3[1-9]|[4-9]\d)\b")
R_USE = re.compile(r"(?<![\w.])R\.(?:id|layout|string|drawable|color|dimen|style|styleable|attr|raw|anim|array|bool|integer|font|menu|xml|mipmap|plurals|animator|interpolator|transition)\b")
R_IMPORT = re.compile(r"^import\s+([\w.]+)\.R(?:\.\w+)*\s*;?\s*$", re.M)
R_QUALIFIED = re.compile(r"\b((?:[a-z_]\w*\.)+)R\.(?:id|layout|string|drawable|color|dimen|style|styleable|attr|raw|anim|array|bool|integer|font|menu|xml|mipmap|plurals|animator|interpolator|transition)\b")
PACKAGE = re.compile(r"^\s*package\s+([\w.]+)", re.M)


def read_list():
    exact, patterns = set(), []
    with open(LIST) as f:
        for line in f:
            line = line.split("#", 1)[0].strip()
            if not line:
                continue
            if any(c in line for c in "*?["):
                patterns.append(line)
            else:
                exact.add(line)
    return exact, patterns


def lay_sources():
    exact, patterns = read_list()
    out = os.path.join(TARGET, "sources")
    shutil.rmtree(out, ignore_errors=True)
    built = []
    for root in SOURCE_ROOTS:
        if not os.path.isdir(root):
            continue
        for d, _, files in os.walk(root):
            for name in files:
                if not name.endswith((".java", ".kt")):
                    continue
                path = os.path.join(d, name)
                rel = os.path.relpath(path, root)
                if root == SOURCE_ROOTS[0] and (rel in exact or any(fnmatch.fnmatch(rel, p) for p in patterns)):
                    continue
                dest = os.path.join(out, rel)
                os.makedirs(os.path.dirname(dest), exist_ok=True)
                if os.path.lexists(dest):
                    sys.exit("prepare.py: %s is in both src/main/java and stubs/" % rel)
                os.symlink(path, dest)
                built.append(path)
    return built


def r_packages(files):
    pkgs = set()
    for path in files:
        with open(path, encoding="utf-8", errors="replace") as f:
            text = f.read()
        pkgs.update(R_IMPORT.findall(text))
        pkgs.update(p.rstrip(".") for p in R_QUALIFIED.findall(text))
        if R_USE.search(text):
            m = PACKAGE.search(text)
            if m:
                pkgs.add(m.group(1))
    # android.R is the framework's own R (android.R.attr...), never one to generate.
    pkgs.discard("android")
    return pkgs


def read_deps(name):
    path = os.path.join(TARGET, name)
    if not os.path.exists(path):
        return []
    with open(path) as f:
        return [p for p in f.read().strip().split(os.pathsep) if p]


def extract_jar(jar, dest):
    with zipfile.ZipFile(jar) as z:
        for info in z.infolist():
            # Kotlin finds an AAR's top-level functions (e.g. core-ktx bundleOf) through its
            # META-INF/*.kotlin_module, so those are kept.
            if (info.filename.startswith("META-INF/") and not info.filename.endswith(".kotlin_module")) or info.is_dir():
                continue
            # A library class that stubs/ stands in for (the native runtime's entry points) is left
            # to the compiler, so the stand-in is the one on the class path.
            if info.filename.endswith(".class"):
                top = os.path.join(ROOT, "stubs", info.filename.split("$")[0][:-len(".class")] if "$" not in info.filename else info.filename.split("$")[0])
                if os.path.exists(top + ".java") or os.path.exists(top + ".kt"):
                    continue
            z.extract(info, dest)


def fit_for_aapt(path):
    """Writes what aapt2 accepts and Debian's aapt (v1) does not in v1's form: `<id name=../>`
    as an id item, no format on a framework attribute named inside a styleable, and a layout's
    forward reference to an id as a declaration."""
    with open(path, encoding="utf-8") as f:
        text = f.read()
    fitted = re.sub(r"<id name=", '<item type="id" name=', text)
    fitted = re.sub(r'<attr format="[^"]*" name="android:', '<attr name="android:', fitted)
    fitted = re.sub(r'<attr name="(android:[^"]*)" format="[^"]*"', r'<attr name="\1"', fitted)
    if os.path.basename(os.path.dirname(path)).startswith("layout"):
        fitted = fitted.replace('"@id/', '"@+id/')
    if fitted != text:
        with open(path, "w", encoding="utf-8") as f:
            f.write(fitted)


def unpack_aars():
    main = read_deps("deps-main.txt")
    test = [p for p in read_deps("deps-test.txt") if p not in set(main)]
    res_dirs, packages = [], []
    for deps, classes in ((main, "classes"), (test, "test-classes")):
        for aar in deps:
            if not aar.endswith(".aar"):
                continue
            name = os.path.basename(aar)[:-4]
            dest = os.path.join(TARGET, "aar", name)
            if not os.path.isdir(dest):
                with zipfile.ZipFile(aar) as z:
                    z.extractall(dest)
            out = os.path.join(TARGET, classes)
            jars = [os.path.join(dest, "classes.jar")]
            libs = os.path.join(dest, "libs")
            if os.path.isdir(libs):
                jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith(".jar")]
            for jar in jars:
                if os.path.exists(jar):
                    extract_jar(jar, out)
            if classes != "classes":
                continue
            manifest = os.path.join(dest, "AndroidManifest.xml")
            if os.path.exists(manifest):
                m = re.search(r'package="([\w.]+)"', open(manifest, encoding="utf-8").read())
                if m:
                    packages.append(m.group(1))
            res = os.path.join(dest, "res")
            if os.path.isdir(res):
                for sub in os.listdir(res):
                    if SKIP_RES_DIR.search(sub):
                        shutil.rmtree(os.path.join(res, sub))
                    elif sub.startswith(("values", "layout")):
                        for xml in os.listdir(os.path.join(res, sub)):
                            fit_for_aapt(os.path.join(res, sub, xml))
                res_dirs.append(res)
    return res_dirs, packages


def run_aapt(aapt, framework, res_dirs, packages):
    gen = os.path.join(TARGET, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    manifest = os.path.join(ROOT, "src", "main", "AndroidManifest.xml")
    app_package = re.search(r'package="([\w.]+)"', open(manifest, encoding="utf-8").read()).group(1)
    extra = sorted(set(packages) - {app_package})
    apk = os.path.join(TARGET, "resources.ap_")
    cmd = [aapt, "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", manifest, "-I", framework, "-J", gen, "-F", apk]
    for res in [os.path.join(ROOT, "src", "main", "res")] + res_dirs:
        if os.path.isdir(res):
            cmd += ["-S", res]
    assets = os.path.join(ROOT, "src", "main", "assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    if extra:
        cmd += ["--extra-packages", ":".join(extra)]
    subprocess.run(cmd, check=True)
    props = os.path.join(TARGET, "classes", "com", "android", "tools", "test_config.properties")
    os.makedirs(os.path.dirname(props), exist_ok=True)
    with open(props, "w") as f:
        f.write("android_merged_manifest=%s\n" % manifest)
        f.write("android_resource_apk=%s\n" % apk)
        f.write("android_custom_package=%s\n" % app_package)
        if os.path.isdir(assets):
            f.write("android_merged_assets=%s\n" % assets)


def main():
    aapt, framework = sys.argv[1], sys.argv[2]
    built = lay_sources()
    res_dirs, packages = unpack_aars()
    packages += r_packages(built)
    run_aapt(aapt, framework, res_dirs, packages)


if __name__ == "__main__":
    main()
