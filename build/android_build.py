#!/usr/bin/env python3
"""Makes the sources to compile, the R classes and the resource package that Robolectric loads.

Usage: android_build.py TARGET_DIR  (run by the pom in generate-sources, after the AARs are
copied to TARGET_DIR/aar/). Each AAR's classes.jar and libs/*.jar go to TARGET_DIR/classes, on the
compile and test class paths; its res folder is staged, so that aapt, which knows API 29 only,
reads it; the R classes are compiled to TARGET_DIR/classes too.
"""
import glob, hashlib, io, os, re, shutil, struct, subprocess, sys, zipfile

target = os.path.abspath(sys.argv[1])
base = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
framework = '/usr/share/android-framework-res/framework-res.apk'
app_package = 'com.evrevel.love.dating.meet.friends'
# Packages whose R classes the sources import: the app's modules.
module_packages = [app_package + '.' + m for m in (
    'addcredits', 'chat', 'chats', 'complaint', 'debug', 'events.pop.up', 'hot.or.not', 'my.profile',
    'password.recovery', 'search', 'sign.up', 'terms.of.use', 'user.profile')] + ['app', 'app.complaint']


def stage(src, dst):
    """Copies one AAR's res folder in the form aapt reads."""
    macros, ids, fractions = {}, set(), set()
    for root, _, files in os.walk(src):
        for f in files:
            if f.endswith('.xml'):
                text = open(os.path.join(root, f), encoding='utf-8').read()
                macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text))
                ids.update(re.findall(r'@\+id/([A-Za-z0-9_.]+)', text))
                fractions.update(re.findall(r'<dimen name="([^"]+)">[-0-9.]+%</dimen>', text))
    for folder in os.listdir(src):
        version = re.search(r'-v(\d+)', folder)
        if version and int(version.group(1)) >= 30:
            continue
        os.makedirs(os.path.join(dst, folder), exist_ok=True)
        for f in os.listdir(os.path.join(src, folder)):
            path = os.path.join(src, folder, f)
            if not f.endswith('.xml'):
                shutil.copy(path, os.path.join(dst, folder, f))
                continue
            text = open(path, encoding='utf-8').read()
            text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
            text = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros[m.group(1)], text)
            text = re.sub(r'\s*<item name="android:lStar">[^<]*</item>', '', text)
            text = re.sub(r'\s*<attr name="android:lStar"\s*/>', '', text)
            text = re.sub(r'\s+android:lStar="[^"]*"', '', text)
            text = re.sub(r'<id name=', '<item type="id" name=', text)
            text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', text)
            text = re.sub(r'<attr format="[^"]*" (name="android:[^"]+")', r'<attr \1', text)
            text = re.sub(r'<dimen name="([^"]+)">([-0-9.]+%)</dimen>',
                          r'<item name="\1" type="fraction">\2</item>', text)
            text = re.sub(r'@dimen/([A-Za-z0-9_.]+)',
                          lambda m: '@fraction/' + m.group(1) if m.group(1) in fractions else m.group(0), text)
            open(os.path.join(dst, folder, f), 'w', encoding='utf-8').write(text)
    if ids:
        os.makedirs(os.path.join(dst, 'values'), exist_ok=True)
        with open(os.path.join(dst, 'values', 'staged_ids.xml'), 'w', encoding='utf-8') as out:
            out.write('<resources>\n%s</resources>\n' % ''.join(
                '  <item type="id" name="%s"/>\n' % i for i in sorted(ids)))


def unpack(aar, dst):
    """Writes the AAR's jars' classes to the output folder and its res and manifest to dst."""
    with zipfile.ZipFile(aar) as archive:
        for entry in archive.namelist():
            if entry == 'classes.jar' or re.fullmatch(r'libs/[^/]+\.jar', entry):
                zipfile.ZipFile(io.BytesIO(archive.read(entry))).extractall(os.path.join(target, 'classes'))
            elif entry.startswith('res/') or entry == 'AndroidManifest.xml':
                archive.extract(entry, dst)


def copy_sources():
    """Copies src/main/java to the folder that the compilers read, less the files that
    build/excluded-sources.txt names (one a line: the path under src/main/java, then # and why),
    and the Java and Kotlin files under stubs/."""
    listed = os.path.join(base, 'build', 'excluded-sources.txt')
    excluded = {line.split('#')[0].strip() for line in open(listed, encoding='utf-8')}
    src, dst = os.path.join(base, 'src', 'main', 'java'), os.path.join(target, 'generated-sources', 'included')
    shutil.rmtree(dst, ignore_errors=True)
    for root, _, files in os.walk(src):
        for f in files:
            relative = os.path.relpath(os.path.join(root, f), src)
            if relative not in excluded:
                os.makedirs(os.path.join(dst, os.path.dirname(relative)), exist_ok=True)
                shutil.copy(os.path.join(root, f), os.path.join(dst, relative))
    # Stand-ins for outside SDK code that cannot be had (stubs/, each says what it stands for).
    stubs = os.path.join(base, 'stubs')
    for root, _, files in os.walk(stubs):
        for f in files:
            if f.endswith(('.java', '.kt')):
                relative = os.path.relpath(os.path.join(root, f), stubs)
                os.makedirs(os.path.join(dst, os.path.dirname(relative)), exist_ok=True)
                shutil.copy(os.path.join(root, f), os.path.join(dst, relative))


def inputs_digest(aars):
    """A digest of what the resource step reads, so that an unchanged tree skips it."""
    digest = hashlib.sha256()
    paths = [os.path.abspath(__file__), os.path.join(base, 'src/main/AndroidManifest.xml')]
    paths += sorted(glob.glob(os.path.join(base, 'src/main/res/**/*'), recursive=True))
    paths += sorted(glob.glob(os.path.join(aars, '*.aar')))
    for path in paths:
        if os.path.isfile(path):
            digest.update(path.encode() + open(path, 'rb').read())
    return digest.hexdigest()


def compile_r(r_dir):
    """Compiles the R classes to the output folder. aapt leaves out android:lStar, which it does not
    know, so each styleable's android_lStar index is given the index of its lStar attribute."""
    sources = sorted(glob.glob(os.path.join(r_dir, '**', 'R.java'), recursive=True))
    for path in sources:
        text = open(path, encoding='utf-8').read()
        for name, index in re.findall(r'public static final int (\w+)_lStar = (\d+);', text):
            if not name.endswith('_android') and '%s_android_lStar ' % name not in text:
                text = text.replace('public static final int %s_lStar = %s;' % (name, index),
                                    'public static final int %s_lStar = %s;\n        public static final int '
                                    '%s_android_lStar = %s;' % (name, index, name, index))
        open(path, 'w', encoding='utf-8').write(text)
    subprocess.run(['javac', '-nowarn', '-encoding', 'UTF-8', '-d', os.path.join(target, 'classes')] + sources,
                   check=True)


def swap_first_types(apk, r_dir):
    """aapt requires the attr type to come first (0x01), while the app's code names its anims as type
    0x01 and aapt puts them second (anim is pinned there). This swaps the app's types 0x01 and 0x02 in
    the resource package (the type chunks and names, each reference and attribute id in the table and
    in the compiled XML files) and in the R classes, so that anim is 0x01 and attr 0x02."""
    def swap(v):
        return v ^ 0x30000 if v >> 16 in (0x7f01, 0x7f02) else v
    refs = (0x01, 0x02, 0x07, 0x08)  # reference, attribute and their dynamic forms

    def value(b, at):  # a Res_value at `at`: size(2) res0(1) dataType(1) data(4)
        if b[at + 3] in refs:
            struct.pack_into('<I', b, at + 4, swap(struct.unpack_from('<I', b, at + 4)[0]))

    def ident(b, at):
        struct.pack_into('<I', b, at, swap(struct.unpack_from('<I', b, at)[0]))

    def table(b):
        pos = struct.unpack_from('<H', b, 2)[0]
        while pos < len(b):
            kind, header, size = struct.unpack_from('<HHI', b, pos)
            if kind == 0x0200 and struct.unpack_from('<I', b, pos + 8)[0] == 0x7f:
                types = pos + struct.unpack_from('<I', b, pos + 268)[0]
                offsets = types + struct.unpack_from('<H', b, types + 2)[0]
                first, second = struct.unpack_from('<II', b, offsets)
                struct.pack_into('<II', b, offsets, second, first)
                child = pos + header
                while child < pos + size:
                    ckind, cheader, csize = struct.unpack_from('<HHI', b, child)
                    if ckind in (0x0201, 0x0202) and b[child + 8] in (1, 2):
                        b[child + 8] = 3 - b[child + 8]
                    if ckind == 0x0201:
                        count, start = struct.unpack_from('<II', b, child + 12)
                        for i in range(count):
                            offset = struct.unpack_from('<I', b, child + cheader + 4 * i)[0]
                            if offset == 0xffffffff:
                                continue
                            entry = child + start + offset
                            entry_size, flags = struct.unpack_from('<HH', b, entry)
                            if flags & 1:
                                ident(b, entry + 8)
                                for m in range(struct.unpack_from('<I', b, entry + 12)[0]):
                                    ident(b, entry + entry_size + 12 * m)
                                    value(b, entry + entry_size + 12 * m + 4)
                            else:
                                value(b, entry + entry_size)
                    child += csize
            pos += size

    def xml(b):
        pos = struct.unpack_from('<H', b, 2)[0]
        while pos < len(b):
            kind, header, size = struct.unpack_from('<HHI', b, pos)
            if kind == 0x0180:
                for at in range(pos + header, pos + size, 4):
                    ident(b, at)
            elif kind == 0x0102:
                start, attr_size, count = struct.unpack_from('<HHH', b, pos + header + 8)
                for i in range(count):
                    value(b, pos + header + start + attr_size * i + 12)
            elif kind == 0x0104:
                value(b, pos + header + 4)
            pos += size

    with zipfile.ZipFile(apk) as old:
        entries = [(info, bytearray(old.read(info))) for info in old.infolist()]
    for info, data in entries:
        if info.filename == 'resources.arsc':
            table(data)
        elif info.filename.endswith('.xml') and data[:4] == b'\x03\x00\x08\x00':
            xml(data)
    with zipfile.ZipFile(apk, 'w') as new:
        for info, data in entries:
            new.writestr(info, bytes(data))
    for path in glob.glob(os.path.join(r_dir, '**', 'R.java'), recursive=True):
        text = open(path, encoding='utf-8').read()
        text = re.sub(r'0x7f0([12])', lambda m: '0x7f0' + str(3 - int(m.group(1))), text)
        open(path, 'w', encoding='utf-8').write(text)


def main():
    copy_sources()
    aars = os.path.join(target, 'aar')
    stamp = os.path.join(target, 'resources.digest')
    digest = inputs_digest(aars)
    if os.path.exists(stamp) and open(stamp).read() == digest:
        return
    staged_root = os.path.join(target, 'aar-res')
    shutil.rmtree(staged_root, ignore_errors=True)
    res_dirs, packages = [os.path.join(base, 'src/main/res')], list(module_packages)
    for name in sorted(f for f in os.listdir(aars) if f.endswith('.aar')):
        unpacked = os.path.join(target, 'aar-unpacked', name[:-4])
        shutil.rmtree(unpacked, ignore_errors=True)
        unpack(os.path.join(aars, name), unpacked)
        manifest = os.path.join(unpacked, 'AndroidManifest.xml')
        if os.path.exists(manifest):
            package = re.search(r'package="([^"]+)"', open(manifest, encoding='utf-8').read())
            if package and package.group(1) not in packages:
                packages.append(package.group(1))
        res = os.path.join(unpacked, 'res')
        if os.path.isdir(res) and os.listdir(res):
            staged = os.path.join(staged_root, name[:-4])
            stage(res, staged)
            res_dirs.append(staged)
    r_dir = os.path.join(target, 'generated-sources', 'r')
    shutil.rmtree(r_dir, ignore_errors=True)
    os.makedirs(r_dir)
    apk = os.path.join(target, 'resources.ap_')
    command = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
               '-M', os.path.join(base, 'src/main/AndroidManifest.xml'), '-I', framework,
               '-J', r_dir, '-F', apk, '--extra-packages', ':'.join(packages)]
    for res in res_dirs:
        command += ['-S', res]
    subprocess.run(command, check=True)
    swap_first_types(apk, r_dir)
    compile_r(r_dir)
    config = os.path.join(target, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w', encoding='utf-8') as out:
        out.write('android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=%s\n' % (
            apk, os.path.join(base, 'src/main/AndroidManifest.xml'), app_package))
    open(stamp, 'w').write(digest)


main()
