#!/usr/bin/env python3
"""Android part of the Maven build (run by exec-maven-plugin in generate-sources).

1. Unpacks the AAR libraries that maven-dependency-plugin copied to target/aars/{main,test}:
   their classes.jar and libs/*.jar go into target/classes (test-only ones into target/test-classes),
   so that Maven's class paths carry them.
2. Compiles the app's resources with the AARs' by Debian's aapt into target/resources.ap_ and
   writes R: com.e5837972.kgt.R, com.e5837972.commons.R and each AAR package's R from its R.txt.
3. Stages the sources to compile: src/main/java less the files in left-out.txt, plus stubs/android.
4. Writes com/android/tools/test_config.properties so Robolectric finds the manifest and resources.
Usage: android_build.py BASEDIR TARGETDIR LEFTOUTFILE
"""
import hashlib, os, re, shutil, subprocess, sys, zipfile

base, target, leftout = sys.argv[1:4]
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PKG = 'com.e5837972.kgt'
EXTRA_PKGS = ['com.e5837972.commons']
manifest = os.path.join(base, 'src/main/AndroidManifest.xml')
app_res = os.path.join(base, 'src/main/res')
xdir = os.path.join(target, 'aar-x')
os.makedirs(xdir, exist_ok=True)


def unpack_classes(jar_bytes_src, out_dir):
    with zipfile.ZipFile(jar_bytes_src) as z:
        for n in z.namelist():
            if n.endswith('/') or (n.startswith('META-INF/') and not n.endswith('.kotlin_module')):
                continue
            p = os.path.join(out_dir, n)
            os.makedirs(os.path.dirname(p), exist_ok=True)
            with open(p, 'wb') as f:
                f.write(z.read(n))


def fix_values(res_dir):
    # aapt v1 does not know three newer forms used in AAR resources
    for root, _, files in os.walk(res_dir):
        if not os.path.basename(root).startswith('values'):
            continue
        for fn in files:
            p = os.path.join(root, fn)
            t = open(p, encoding='utf-8').read()
            u = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', t)
            u = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', u)
            u = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', u)
            u = re.sub(r'<attr format="[^"]*"\s+(name="android:)', r'<attr \1', u)
            if u != t:
                open(p, 'w', encoding='utf-8').write(u)


def read_rtxt(p):
    entries = []
    for line in open(p, encoding='utf-8'):
        m = re.match(r'(int(?:\[\])?) (\w+) (\w+) (.*)$', line.strip())
        if m:
            entries.append(m.groups())
    return entries


aars = []  # (name, dir, is_test)
main_names = set()
for kind in ('main', 'test'):
    d = os.path.join(target, 'aars', kind)
    if not os.path.isdir(d):
        continue
    for fn in sorted(os.listdir(d)):
        if not fn.endswith('.aar'):
            continue
        name = fn[:-4]
        if kind == 'test' and name in main_names:
            continue
        if kind == 'main':
            main_names.add(name)
        out = os.path.join(xdir, name)
        if not os.path.isdir(out):
            with zipfile.ZipFile(os.path.join(d, fn)) as z:
                z.extractall(out + '.tmp')
            res = os.path.join(out + '.tmp', 'res')
            if os.path.isdir(res):
                fix_values(res)
                rtxt = os.path.join(out + '.tmp', 'R.txt')
                if os.path.isfile(rtxt):
                    ids = sorted({n for t, ty, n, v in read_rtxt(rtxt) if ty == 'id'})
                    if ids:
                        os.makedirs(os.path.join(res, 'values'), exist_ok=True)
                        with open(os.path.join(res, 'values', 'zz_aar_ids.xml'), 'w') as f:
                            f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
                            f.writelines('  <item type="id" name="%s"/>\n' % i for i in ids)
                            f.write('</resources>\n')
            os.rename(out + '.tmp', out)
        aars.append((name, out, kind == 'test'))

# 1. classes
for name, out, is_test in aars:
    cls = os.path.join(target, 'test-classes' if is_test else 'classes')
    stamp = os.path.join(cls, '.aar-' + name)
    if os.path.exists(stamp):
        continue
    os.makedirs(cls, exist_ok=True)
    jars = [os.path.join(out, 'classes.jar')]
    libs = os.path.join(out, 'libs')
    if os.path.isdir(libs):
        jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith('.jar')]
    for j in jars:
        if os.path.isfile(j):
            unpack_classes(j, cls)
    open(stamp, 'w').close()

# 2. resources and R
gen = os.path.join(target, 'generated-r')
res_dirs = [app_res] + [os.path.join(o, 'res') for n, o, t in aars
                        if not t and os.path.isdir(os.path.join(o, 'res'))]
h = hashlib.sha1()
for d in res_dirs + [manifest]:
    for root, _, files in os.walk(d) if os.path.isdir(d) else [(os.path.dirname(d), [], [os.path.basename(d)])]:
        for fn in sorted(files):
            p = os.path.join(root, fn)
            h.update(('%s %d %d\n' % (p, os.path.getsize(p), os.path.getmtime(p))).encode())
digest = h.hexdigest()
stampf = os.path.join(target, 'resources.sha1')
apk = os.path.join(target, 'resources.ap_')
if not (os.path.exists(stampf) and open(stampf).read() == digest and os.path.exists(apk)):
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    symdir = os.path.join(target, 'r-txt')
    os.makedirs(symdir, exist_ok=True)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', manifest, '-I', FRAMEWORK, '-J', gen, '-F', apk,
           '--output-text-symbols', symdir, '--extra-packages', ':'.join(EXTRA_PKGS)]
    for d in res_dirs:
        if os.path.isdir(d):
            cmd += ['-S', d]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit('aapt failed')
    values = {(ty, n): (t, v) for t, ty, n, v in read_rtxt(os.path.join(symdir, 'R.txt'))}
    for name, out, is_test in aars:
        rtxt = os.path.join(out, 'R.txt')
        if is_test or not os.path.isfile(rtxt):
            continue
        pkg = re.search(r'package="([^"]+)"', open(os.path.join(out, 'AndroidManifest.xml'), encoding='utf-8').read()).group(1)
        if pkg == APP_PKG or pkg in EXTRA_PKGS:
            continue
        by_type = {}
        for t, ty, n, v in read_rtxt(rtxt):
            if (ty, n) in values:
                by_type.setdefault(ty, []).append((n,) + values[(ty, n)])
        pdir = os.path.join(gen, *pkg.split('.'))
        os.makedirs(pdir, exist_ok=True)
        with open(os.path.join(pdir, 'R.java'), 'w') as f:
            f.write('package %s;\n\npublic final class R {\n' % pkg)
            for ty, items in sorted(by_type.items()):
                f.write('  public static final class %s {\n' % ty)
                for n, t, v in items:
                    if t == 'int[]':
                        f.write('    public static final int[] %s = %s;\n' % (n, v))
                    else:
                        f.write('    public static final int %s = %s;\n' % (n, v))
                f.write('  }\n')
            f.write('}\n')
    open(stampf, 'w').write(digest)

# 3. staged sources; the app's classes of an earlier build go, so a file left out now is not
# found through its old class file
shutil.rmtree(os.path.join(target, 'classes', 'com', 'e5837972'), ignore_errors=True)
shutil.rmtree(os.path.join(target, 'test-classes', 'com', 'e5837972'), ignore_errors=True)
staged = os.path.join(target, 'src-staged')
shutil.rmtree(staged, ignore_errors=True)
left = set()
if os.path.isfile(leftout):
    for line in open(leftout, encoding='utf-8'):
        line = line.split('#', 1)[0].strip()
        if line:
            left.add(line)
src = os.path.join(base, 'src/main/java')
for root, _, files in os.walk(src):
    for fn in files:
        rel = os.path.relpath(os.path.join(root, fn), src)
        if rel in left:
            continue
        dst = os.path.join(staged, rel)
        os.makedirs(os.path.dirname(dst), exist_ok=True)
        shutil.copy2(os.path.join(root, fn), dst)
for extra in (os.path.join(base, 'stubs/android'), gen):
    if os.path.isdir(extra):
        shutil.copytree(extra, staged, dirs_exist_ok=True)

# 4. Robolectric's test config
cfg = os.path.join(target, 'test-config', 'com', 'android', 'tools')
os.makedirs(cfg, exist_ok=True)
with open(os.path.join(cfg, 'test_config.properties'), 'w') as f:
    f.write('android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n'
            % (manifest, apk, APP_PKG))
