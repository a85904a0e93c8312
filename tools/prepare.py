#!/usr/bin/env python3
"""Build step, run by Maven in generate-sources (and by tools/compile-all.sh).

1. Stages the source files that the parts list names into target/staging (same relative paths).
   A line is a pattern relative to the project root (** = any depth, * = within one folder);
   a line starting with ! leaves matching files out; # starts a comment.
2. Takes each AAR (copied by maven-dependency-plugin into target/aar-files) apart into target/aars,
   and puts its classes (classes.jar and libs/*.jar) into target/classes, so that both compilers
   and the tests see them.
3. Runs Debian's aapt on src/main/res and the AARs' res/ folders: R.java for the project's R
   packages and the libraries' own, and target/resources.ap_ with the compiled resources, which
   Robolectric loads through com/android/tools/test_config.properties.
"""
import glob, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, "target")
# where the staged sources, R and resources.ap_ go (tools/compile-all.sh uses its own)
OUT = os.environ.get("PREPARE_OUT", T)
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
MANIFEST = os.path.join(ROOT, "src/main/AndroidManifest.xml")
# R packages that the project's code imports, besides the manifest's own
PROJECT_R = ["com.bravirex.sdk_components", "com.telrofen.welcome_sdk", "resources", "res", "app.wrapper",
             "com.telrofen.model_id_face_detection", "com.telrofen.model_face_recognition",
             "com.telrofen.model_liveness_detection"]


def glob_re(p):
    out, i = "", 0
    while i < len(p):
        if p.startswith("**", i):
            out, i = out + ".*", i + 2
        elif p[i] == "*":
            out, i = out + "[^/]*", i + 1
        else:
            out, i = out + re.escape(p[i]), i + 1
    return re.compile(out + r"\Z")


def stage(list_file):
    inc, exc = [], []
    for line in open(list_file):
        line = line.split("#", 1)[0].strip()
        if line:
            (exc if line.startswith("!") else inc).append(glob_re(line.lstrip("!")))
    dest = os.path.join(OUT, "staging")
    shutil.rmtree(dest, ignore_errors=True)
    os.makedirs(os.path.join(dest, "src/main/java"))
    os.makedirs(os.path.join(dest, "stubs/java"))
    count = 0
    for top in ("src/main/java", "stubs"):
        for d, _, files in os.walk(os.path.join(ROOT, top)):
            for f in files:
                if not f.endswith((".kt", ".java")):
                    continue
                rel = os.path.relpath(os.path.join(d, f), ROOT)
                if any(r.match(rel) for r in inc) and not any(r.match(rel) for r in exc):
                    # source roots: staging/src/main/java, and staging/stubs/java for stubs/<library>/<package dirs>
                    to = rel if top != "stubs" else os.path.join("stubs/java", rel.split("/", 2)[2])
                    if f.endswith(".java"):
                        # kotlinc finds Java sources by folder, so a file whose package names another
                        # folder goes under it
                        m = re.search(r"^\s*package\s+([\w.]+)\s*;", open(os.path.join(ROOT, rel), encoding="utf-8", errors="replace").read(), re.M)
                        if m:
                            to = os.path.join(to.split("/java/", 1)[0] + "/java" if "/java/" in to else "src/main/java",
                                              m.group(1).replace(".", "/"), f)
                    os.makedirs(os.path.join(dest, os.path.dirname(to)), exist_ok=True)
                    shutil.copy2(os.path.join(ROOT, rel), os.path.join(dest, to))
                    count += 1
    print(f"prepare: staged {count} source files")


def aars():
    base = os.path.join(T, "aars")
    return sorted(os.path.join(base, d) for d in os.listdir(base)) if os.path.isdir(base) else []


def unpack_classes():
    classes = os.path.join(T, "classes")
    os.makedirs(classes, exist_ok=True)
    stamp = os.path.join(T, "aars.unpacked")
    if os.path.exists(stamp):
        return
    files, known = os.path.join(T, "aar-files"), framework_attrs()
    for f in sorted(os.listdir(files)) if os.path.isdir(files) else []:
        with zipfile.ZipFile(os.path.join(files, f)) as z:
            z.extractall(os.path.join(T, "aars", f[:-4]), [n for n in z.namelist() if n == "classes.jar"
                         or n.startswith(("libs/", "res/")) or n in ("R.txt", "AndroidManifest.xml")])
        sanitize(os.path.join(T, "aars", f[:-4], "res"), known)
    for a in aars():
        jars = [os.path.join(a, "classes.jar")]
        libs = os.path.join(a, "libs")
        if os.path.isdir(libs):
            jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith(".jar")]
        for j in jars:
            if os.path.exists(j):
                with zipfile.ZipFile(j) as z:
                    z.extractall(classes, [n for n in z.namelist() if not n.startswith("META-INF/MANIFEST")])
    open(stamp, "w").close()


def framework_attrs():
    out = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r"android:attr/(\w+)", out))


def sanitize(res, known):
    """Rewrites what Debian's aapt (v1, framework API 29) can't read in a library's resources:
    folders for API 30 and later, <id> tags, <macro>s (inlined where used), formats given again for
    the framework's own attributes, and ids referred to before a layout declares them."""
    macros, files = {}, []
    for d in os.listdir(res) if os.path.isdir(res) else []:
        v = re.search(r"-v(\d+)", d)
        if v and int(v.group(1)) > 29:
            shutil.rmtree(os.path.join(res, d))
    for d, _, fs in os.walk(res):
        files += [os.path.join(d, f) for f in fs if f.endswith(".xml")]
    for f in files:
        s = open(f, encoding="utf-8").read()
        macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', s))
    for f in files:
        s = t = open(f, encoding="utf-8").read()
        s = re.sub(r'<id name="([^"]+)"\s*/>', r'<item name="\1" type="id"/>', s)
        s = re.sub(r'<macro name="[^"]+">[^<]*</macro>', "", s)
        s = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], s)
        s = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', s)
        s = re.sub(r'\s*<attr name="android:(\w+)"\s*/>',
                   lambda m: m.group(0) if m.group(1) in known else "", s)
        s = re.sub(r'\s*<item name="android:(\w+)"[^>]*>[^<]*</item>',
                   lambda m: m.group(0) if m.group(1) in known else "", s)
        s = re.sub(r'\s+android:(\w+)="[^"]*"', lambda m: m.group(0) if m.group(1) in known else "", s)
        s = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>', r'<item name="\1" type="dimen">\2</item>', s)
        if "/values" not in f:
            s = s.replace('"@id/', '"@+id/')
        if s != t:
            open(f, "w", encoding="utf-8").write(s)


def unshade_parcelize():
    """kotlin-parcelize-compiler is built for the embeddable compiler (com.intellij moved under
    org.jetbrains.kotlin); the Maven plugin and compile-all run the plain compiler. Writes a copy of the
    plugin with those class names moved back: target/kotlin-plugins/parcelize.jar."""
    src = glob.glob(os.path.join(T, "kotlin-plugins", "kotlin-parcelize-compiler-*.jar"))
    dest = os.path.join(T, "kotlin-plugins", "parcelize.jar")
    if not src or os.path.exists(dest):
        return
    os.makedirs(os.path.dirname(dest), exist_ok=True)
    old, new = b"org/jetbrains/kotlin/com/intellij/", b"com/intellij/"
    with zipfile.ZipFile(src[0]) as zin, zipfile.ZipFile(dest, "w", zipfile.ZIP_DEFLATED) as zout:
        for item in zin.infolist():
            data = zin.read(item.filename)
            if item.filename.endswith(".class"):
                data = rewrite_utf8(data, lambda s: s.replace(old, new).replace(old.replace(b"/", b"."), new.replace(b"/", b".")))
            zout.writestr(item, data)


def rewrite_utf8(data, change):
    """Applies change() to each Utf8 entry of a class file's constant pool."""
    out, i = bytearray(data[:10]), 10
    count, n = int.from_bytes(data[8:10], "big"), 1
    sizes = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 16: 2, 19: 2, 20: 2, 9: 4, 10: 4, 11: 4, 12: 4, 17: 4, 18: 4, 15: 3}
    while n < count:
        tag = data[i]
        if tag == 1:
            length = int.from_bytes(data[i + 1:i + 3], "big")
            s = change(data[i + 3:i + 3 + length])
            out += bytes([1]) + len(s).to_bytes(2, "big") + s
            i += 3 + length
        else:
            out += data[i:i + 1 + sizes[tag]]
            i += 1 + sizes[tag]
        n += 2 if tag in (5, 6) else 1
    return bytes(out + data[i:])


def package_of(manifest):
    m = re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read())
    return m.group(1) if m else None


def read_symbols(path):
    """R.txt: 'int type name value' lines, 'int[] styleable name { ids }' followed by its children."""
    ints, arrays, children, current = {}, {}, {}, None
    for line in open(path):
        parts = line.split()
        if len(parts) < 4:
            continue
        if parts[0] == "int[]":
            current = parts[2]
            arrays[current] = [int(x, 0) for x in line[line.index("{") + 1:line.rindex("}")].replace(",", " ").split()]
            children[current] = []
        else:
            ints[(parts[1], parts[2])] = int(parts[3], 0)
            if parts[1] == "styleable" and current and parts[2].startswith(current + "_"):
                children[current].append(parts[2])
    return ints, arrays, children


def android_attr_ids():
    jar = glob.glob(os.path.expanduser("~/.m2/repository/org/robolectric/android-all/*/android-all-*.jar"))
    out = subprocess.run(["javap", "-constants", "-classpath", jar[0], "android.R$attr"], capture_output=True,
                         text=True).stdout if jar else ""
    return {m.group(1): int(m.group(2)) for m in re.finditer(r"int (\w+) = (-?\d+);", out)}


def add_framework_attrs(ints, arrays, children, wanted):
    """Styleable children on framework attributes newer than aapt's framework (android:lStar, ...)
    that the libraries' code reads: put them back into the arrays with the ids of the SDK the tests run."""
    fw = None
    for s, attr in sorted(wanted):
        name = f"{s}_android_{attr}"
        if s not in arrays or ("styleable", name) in ints:
            continue
        fw = fw if fw is not None else android_attr_ids()
        if attr not in fw:
            continue
        kids = sorted([(arrays[s][ints[("styleable", n)]], n) for n in children[s]] + [(fw[attr], name)])
        arrays[s], children[s] = [i for i, _ in kids], [n for _, n in kids]
        for i, (_, n) in enumerate(kids):
            ints[("styleable", n)] = i


def write_r(gen, package, ints, arrays, only=None):
    types = {}
    for (t, n), v in ints.items():
        if only is None or (t, n) in only:
            types.setdefault(t, []).append(f"        public static final int {n} = 0x{v:08x};" if t != "styleable"
                                           else f"        public static final int {n} = {v};")
    for n, ids in arrays.items():
        if only is None or ("styleable[]", n) in only:
            types.setdefault("styleable", []).append(
                f"        public static final int[] {n} = {{ {', '.join(f'0x{i:08x}' for i in ids)} }};")
    d = os.path.join(gen, *package.split("."))
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, "R.java"), "w") as f:
        f.write(f"/* Generated by tools/prepare.py from aapt's symbols. */\npackage {package};\n\npublic final class R {{\n")
        for t in sorted(types):
            f.write(f"    public static final class {t} {{\n" + "\n".join(types[t]) + "\n    }\n")
        f.write("}\n")


# aapt (v1) makes attr the first type, so attr and anim ids can't keep the tables' values
TABLE_TYPES = {0x03: "array", 0x06: "color", 0x07: "dimen", 0x08: "drawable",
               0x09: "font", 0x0a: "id", 0x0b: "integer", 0x0d: "layout", 0x10: "plurals", 0x11: "raw",
               0x12: "string", 0x13: "style"}
VALUE_TAGS = {"string": "string", "dimen": "dimen", "color": "color", "drawable": "drawable", "style": "style", "attr": "attr",
              "integer": "integer", "plurals": "plurals", "array": "array", "string-array": "array",
              "integer-array": "array"}


def write_public(res_dirs, dest):
    """public.xml: a resource whose name also stands in the id tables (app/resources) keeps their value."""
    tables = {}
    for f in glob.glob(os.path.join(ROOT, "src/main/java/app/resources/*.java")):
        for name, v in re.findall(r"public static int (\w+) = (\d+);", open(f, encoding="utf-8").read()):
            t = TABLE_TYPES.get((int(v) >> 16) & 0xff)
            if t:
                tables.setdefault(t, {})[name] = int(v)
    found = set()
    for r in res_dirs:
        for d, _, fs in os.walk(r):
            kind = os.path.basename(d).split("-")[0]
            for f in fs:
                if kind != "values":
                    found.add((kind, f.split(".")[0]))
                s = open(os.path.join(d, f), encoding="utf-8", errors="replace").read() if f.endswith(".xml") else ""
                found.update(("id", n) for n in re.findall(r'@\+id/(\w+)', s))
                if kind == "values":
                    for tag, name in re.findall(r'<([\w-]+)\s[^>]*?name="([^"]+)"', s):
                        if tag in VALUE_TAGS:
                            found.add((VALUE_TAGS[tag], name))
                        elif tag == "item":
                            m = re.search(r'<item\s[^>]*?name="%s"[^>]*type="(\w+)"' % re.escape(name), s)
                            if m:
                                found.add((m.group(1), name))
    lines, used = [], set()
    for t, name in sorted(found):
        v = tables.get(t, {}).get(name.replace(".", "_"))
        if v is not None and v not in used and not name.startswith("android:"):
            used.add(v)
            lines.append(f'    <public type="{t}" name="{name}" id="0x{v:08x}" />')
    os.makedirs(os.path.join(dest, "values"), exist_ok=True)
    with open(os.path.join(dest, "values", "public.xml"), "w") as f:
        f.write("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n" + "\n".join(lines) + "\n</resources>\n")
    # aapt checks public.xml before it reads the layouts' @+id, so the pinned ids are declared here too
    with open(os.path.join(dest, "values", "ids.xml"), "w") as f:
        f.write("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n" + "\n".join(
            f'    <item type="id" name="{n}" />' for t, n in sorted(found) if t == "id" and n in tables.get("id", {}))
            + "\n</resources>\n")


def stage_anim_ids(ints):
    """aapt (v1) won't give anim the tables' type 0x01 ("First type is not attr!"), so the staged copy of
    AnimRes takes the ids that aapt gave the anim resources of src/main/res under the same names."""
    f = os.path.join(OUT, "staging/src/main/java/app/resources/AnimRes.java")
    if os.path.exists(f):
        s = open(f, encoding="utf-8").read()
        open(f, "w", encoding="utf-8").write(re.sub(r"(public static int (\w+) = )\d+;", lambda m: m.group(1) + str(
            ints[("anim", m.group(2))]) + ";" if ("anim", m.group(2)) in ints else m.group(0), s))


def run_aapt():
    gen = os.path.join(OUT, "generated-sources/r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    os.makedirs(os.path.join(OUT, "aapt-r"), exist_ok=True)
    res_dirs = [os.path.join(ROOT, "src/main/res")]
    libs = {}
    for a in aars():
        if os.path.exists(os.path.join(a, "R.txt")) and os.path.getsize(os.path.join(a, "R.txt")):
            p = package_of(os.path.join(a, "AndroidManifest.xml"))
            if p and p not in PROJECT_R:
                libs.setdefault(p, []).append(os.path.join(a, "R.txt"))
        if os.path.isdir(os.path.join(a, "res")) and os.listdir(os.path.join(a, "res")):
            res_dirs.append(os.path.join(a, "res"))
    write_public(res_dirs[:1], os.path.join(OUT, "public-res"))
    res_dirs.insert(1, os.path.join(OUT, "public-res"))
    cmd = ["aapt", "package", "-f", "--auto-add-overlay", "--no-version-vectors", "-M", MANIFEST,
           "-I", FRAMEWORK, "-J", os.path.join(OUT, "aapt-r"), "--output-text-symbols", OUT, "-F", os.path.join(OUT, "resources.ap_")]
    assets = os.path.join(ROOT, "src/main/assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    for r in res_dirs:
        cmd += ["-S", r]
    subprocess.run(cmd, check=True)
    ints, arrays, children = read_symbols(os.path.join(OUT, "R.txt"))
    wanted, lib_names = set(), {}
    for p, txts in libs.items():
        names = set()
        for txt in txts:
            li, la, _ = read_symbols(txt)
            names |= set(li) | {("styleable[]", n) for n in la}
            for t, n in li:
                m = re.match(r"(\w+?)_android_(\w+)$", n) if t == "styleable" else None
                if m and m.group(1) in la:
                    wanted.add((m.group(1), m.group(2)))
        lib_names[p] = names
    add_framework_attrs(ints, arrays, children, wanted)
    stage_anim_ids(ints)
    for p in [package_of(MANIFEST)] + PROJECT_R:
        write_r(gen, p, ints, arrays)
    for p, names in lib_names.items():
        write_r(gen, p, ints, arrays, names)
    if OUT != T:
        return
    cfg = os.path.join(T, "test-classes/com/android/tools")
    os.makedirs(cfg, exist_ok=True)
    with open(os.path.join(cfg, "test_config.properties"), "w") as f:
        f.write(f"android_merged_manifest={MANIFEST}\n"
                f"android_merged_assets={assets}\n"
                f"android_resource_apk={os.path.join(T, 'resources.ap_')}\n"
                f"android_custom_package={package_of(MANIFEST)}\n")


if __name__ == "__main__":
    stage(sys.argv[1] if len(sys.argv) > 1 else os.path.join(ROOT, "parts.list"))
    unpack_classes()
    unshade_parcelize()
    run_aapt()
