#!/usr/bin/env python3
"""Build step that Maven runs in generate-sources (see pom.xml).

- Unpacks the AARs that maven-dependency-plugin copied to target/aars and puts their classes
  (classes.jar and libs/*.jar) into target/classes, where both compilers and the tests see them.
- Compiles src/main/res and the libraries' resources with Debian's aapt (v1) against
  /usr/share/android-framework-res/framework-res.apk into R.java for the app and every library
  package, and into target/resources.ap_, the resource apk that Robolectric reads.
- Writes Robolectric's com/android/tools/test_config.properties.
- Syncs src/main/java and stubs/ into target/src-sync, leaving out the files that
  build-excludes.txt names (kotlin-maven-plugin has no excludes).

Usage: android_prepare.py <project dir> <target dir>
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "com.dravinor.video.wallpapers"


def unpack_aars(target):
    aars, unpacked, classes = os.path.join(target, "aars"), os.path.join(target, "aar"), os.path.join(target, "classes")
    libs = []
    for name in sorted(os.listdir(aars)) if os.path.isdir(aars) else []:
        if not name.endswith(".aar"):
            continue
        out = os.path.join(unpacked, name[:-4])
        if not os.path.isdir(out):
            with zipfile.ZipFile(os.path.join(aars, name)) as z:
                z.extractall(out)
            jars = [os.path.join(out, "classes.jar")]
            lib_dir = os.path.join(out, "libs")
            if os.path.isdir(lib_dir):
                jars += [os.path.join(lib_dir, j) for j in os.listdir(lib_dir) if j.endswith(".jar")]
            for jar in jars:
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        z.extractall(classes, [n for n in z.namelist() if not n.startswith("META-INF/") or n.endswith(".kotlin_module")])
            fix_resources(out)
        libs.append(out)
    return libs


def fix_resources(aar):
    """aapt v1 reads older resource syntax: rewrite what newer libraries write."""
    res = os.path.join(aar, "res")
    if not os.path.isdir(res):
        return
    for folder in os.listdir(res):
        if not folder.startswith("values"):
            continue
        for f in os.listdir(os.path.join(res, folder)):
            path = os.path.join(res, folder, f)
            text = open(path, encoding="utf-8").read()
            fixed = re.sub(r"<id name=", '<item type="id" name=', text)
            fixed = re.sub(r'<attr (?:format="[^"]*" )?(name="android:\w+")(?: format="[^"]*")?', r"<attr \1", fixed)
            if fixed != text:
                open(path, "w", encoding="utf-8").write(fixed)


def declared_ids(libs, gen_res):
    """Every id that a library's R.txt lists, declared so that its R field exists."""
    ids = set()
    for lib in libs:
        rtxt = os.path.join(lib, "R.txt")
        if os.path.exists(rtxt):
            ids.update(m.group(1) for m in re.finditer(r"^int id (\w+) ", open(rtxt).read(), re.M))
    os.makedirs(os.path.join(gen_res, "values"), exist_ok=True)
    with open(os.path.join(gen_res, "values", "library_ids.xml"), "w") as f:
        f.write("<resources>\n")
        for i in sorted(ids):
            f.write(f'  <item type="id" name="{i}"/>\n')
        f.write("</resources>\n")


def package_of(manifest):
    return re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read()).group(1)


def run_aapt(project, target, libs):
    gen_res, gen_r = os.path.join(target, "gen-res"), os.path.join(target, "gen-r")
    declared_ids(libs, gen_res)
    shutil.rmtree(gen_r, ignore_errors=True)
    os.makedirs(gen_r)
    packages = sorted({package_of(os.path.join(lib, "AndroidManifest.xml")) for lib in libs
                       if os.path.exists(os.path.join(lib, "R.txt"))} - {APP_PACKAGE})
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(project, "src/main/AndroidManifest.xml"), "-I", FRAMEWORK,
           "-S", os.path.join(project, "src/main/res"), "-S", gen_res]
    for lib in libs:
        if os.path.isdir(os.path.join(lib, "res")):
            cmd += ["-S", os.path.join(lib, "res")]
    assets = os.path.join(project, "src/main/assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    cmd += ["--custom-package", APP_PACKAGE, "--extra-packages", ":".join(packages),
            "-J", gen_r, "-F", os.path.join(target, "resources.ap_")]
    subprocess.run(cmd, check=True)
    return gen_r


def write_test_config(project, target):
    folder = os.path.join(target, "test-classes", "com", "android", "tools")
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, "test_config.properties"), "w") as f:
        f.write(f"android_merged_manifest={os.path.join(project, 'src/main/AndroidManifest.xml')}\n")
        f.write(f"android_resource_apk={os.path.join(target, 'resources.ap_')}\n")
        f.write(f"android_custom_package={APP_PACKAGE}\n")


def sync_sources(project, target, gen_r):
    excluded = set()
    with open(os.path.join(project, "build-excludes.txt")) as f:
        excluded = {l.strip() for l in f if l.strip() and not l.startswith("#")}
    wanted = {}
    for root in ("src/main/java", "stubs"):
        base = os.path.join(project, root)
        for folder, _, files in os.walk(base):
            for name in files:
                path = os.path.join(folder, name)
                rel = os.path.relpath(path, project)
                if rel not in excluded:
                    wanted[os.path.relpath(path, base)] = path
    for folder, _, files in os.walk(gen_r):
        for name in files:
            path = os.path.join(folder, name)
            wanted[os.path.relpath(path, gen_r)] = path
    sync = os.path.join(target, "src-sync")
    for folder, _, files in os.walk(sync):
        for name in files:
            path = os.path.join(folder, name)
            if os.path.relpath(path, sync) not in wanted:
                os.remove(path)
    for rel, src in wanted.items():
        dst = os.path.join(sync, rel)
        if not os.path.exists(dst) or open(dst, "rb").read() != open(src, "rb").read():
            os.makedirs(os.path.dirname(dst), exist_ok=True)
            shutil.copy2(src, dst)


def main():
    project, target = os.path.abspath(sys.argv[1]), os.path.abspath(sys.argv[2])
    libs = unpack_aars(target)
    gen_r = run_aapt(project, target, libs)
    write_test_config(project, target)
    sync_sources(project, target, gen_r)


if __name__ == "__main__":
    main()
