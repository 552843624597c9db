#!/usr/bin/env python3
"""Finds the largest set of src/main/java that compiles: builds, puts every file with an error
on build/not-built.txt (with its first error as the reason), and the files that import what it
declares, then builds again until the build passes. Usage: python3 build/shrink.py [build.dir]"""
import os, re, shutil, subprocess, sys, collections
root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
bdir = sys.argv[1] if len(sys.argv) > 1 else '/tmp/shrink-target'
listf = os.path.join(root, 'build/not-built.txt')
src = os.path.join(root, 'src/main/java')
ERR = re.compile(r'^\[ERROR\] (?:e: )?(?:file://)?' + re.escape(bdir) + r'/src/(\S+?\.(?:kt|java))[: ]+[\[(]\d+, ?\d+[\])] ?(.*)')

def read_list():
    out = collections.OrderedDict()
    for l in open(listf):
        if l.strip() and not l.startswith('#'):
            p, _, r = l.rstrip('\n').partition('\t')
            out[p.strip()] = r
    return out

def decls():
    d, importers = {}, collections.defaultdict(set)
    for dp, _, fs in os.walk(src):
        for f in fs:
            p = os.path.join(dp, f); rel = os.path.relpath(p, src)
            t = open(p, encoding='utf-8', errors='replace').read()
            m = re.search(r'^\s*package\s+([\w.]+)', t, re.M)
            pkg = m.group(1) if m else ''
            names = set(re.findall(r'^(?:[\w@() ]*\s)?(?:class|interface|object|enum)\s+(\w+)', t, re.M))
            if f.endswith('.kt'):
                jvm = re.search(r'@file:JvmName\("(\w+)"\)', t)
                names.add(jvm.group(1) if jvm else f[:-3] + 'Kt')
            d[rel] = (pkg, names)
            for imp in re.findall(r'^import\s+([\w.]+)', t, re.M):
                importers[imp].add(rel)
    return d, importers

def known_classes():
    names = set()
    cp = os.path.join(bdir, 'classpath.txt')
    if os.path.exists(cp):
        import zipfile
        for j in open(cp).read().strip().split(os.pathsep):
            if j.endswith('.jar') and os.path.exists(j):
                for n in zipfile.ZipFile(j).namelist():
                    if n.endswith('.class'):
                        names.add(n[:-6].replace('/', '.').replace('$', '.'))
    return names

JAVA_LANG = {'Object', 'Exception', 'RuntimeException', 'Throwable', 'Error', 'Enum', 'Runnable', 'Comparable',
             'Iterable', 'Cloneable', 'AutoCloseable', 'Thread', 'IllegalStateException', 'IllegalArgumentException',
             'Number', 'CharSequence', 'Appendable', 'Readable', 'ThreadLocal', 'InheritableThreadLocal', 'ClassLoader',
             'UnsupportedOperationException', 'IndexOutOfBoundsException', 'NullPointerException', 'ClassCastException',
             'ArithmeticException', 'SecurityException', 'ReflectiveOperationException', 'Override', 'Deprecated'}

def precheck(cur, d):
    # Java files whose imports or supertypes name no class the tree or the class path holds
    live = {f for f in d if f not in cur}
    fq = known_classes()
    pkg_names = collections.defaultdict(set)
    for f in live:
        pkg, names = d[f]
        for n in names:
            fq.add(pkg + '.' + n); pkg_names[pkg].add(n)
    for dp, _, fs in os.walk(os.path.join(root, 'stubs/java')):
        for f in fs:
            t = open(os.path.join(dp, f), encoding='utf-8', errors='replace').read()
            m = re.search(r'^\s*package\s+([\w.]+)', t, re.M)
            for n in re.findall(r'(?:class|interface|object|enum)\s+(\w+)', t):
                fq.add((m.group(1) if m else '') + '.' + n); pkg_names[m.group(1) if m else ''].add(n)
    gen = os.path.join(bdir, 'generated-sources/r')
    for dp, _, fs in os.walk(gen):
        for f in fs:
            rel = os.path.relpath(os.path.join(dp, f), gen)[:-5].replace('/', '.')
            fq.add(rel)
    bad = {}
    for f in live:
        if not f.endswith('.java'): continue
        t = open(os.path.join(src, f), encoding='utf-8', errors='replace').read()
        pkg = d[f][0]
        imported = {}
        for imp in re.findall(r'^import\s+([\w.]+)\s*;', t, re.M):
            parts = imp.split('.')
            ok = any('.'.join(parts[:i]) in fq for i in range(2, len(parts) + 1)) or imp.startswith(('java.', 'javax.', 'android.', 'dalvik.', 'org.json.', 'org.xml.', 'org.w3c.'))
            if not ok:
                bad[f] = 'imports ' + imp + ', which no file or library holds'; break
            imported[imp.rsplit('.', 1)[-1]] = imp
        if f in bad: continue
        for sup in re.findall(r'\b(?:extends|implements)\s+([\w.,<>\s?]+?)\s*\{', t):
            for typ in re.split(r',|\bimplements\b', re.sub(r'<[^<>]*>', '', re.sub(r'<[^<>]*>', '', sup))):
                n = (typ.split() or [''])[0].split('.')[0]
                if not n or n in imported or n in pkg_names[pkg] or n in d[f][1] or n in JAVA_LANG: continue
                if re.search(r'<\s*' + n + r'\b|\b' + n + r'\s+extends', t): continue
                bad[f] = 'its supertype ' + n + ' is in no file or library'; break
            if f in bad: break
    return bad

def add_importers(bad, d, importers, take):
    # adds to bad, with its reason, every file that take() accepts and that imports what a bad file declares
    todo = list(bad)
    while todo:
        f = todo.pop()
        if f not in d: continue
        pkg, names = d[f]
        for n in names:
            for g in importers.get(pkg + '.' + n, ()):
                if g not in bad and take(g):
                    bad[g] = 'uses ' + pkg + '.' + n + ', which is left out'; todo.append(g)

def javac_rounds(bad, d, importers):
    # Kotlin passed and javac failed: find the Java files to leave out with javac alone, round after round
    bad = dict(bad)
    lombok = os.path.expanduser('~/.m2/repository/org/projectlombok/lombok/1.18.30/lombok-1.18.30.jar')
    cp = open(os.path.join(bdir, 'classpath.txt')).read().strip() + os.pathsep + os.path.join(bdir, 'classes')
    roots = [os.path.join(bdir, 'src'), os.path.join(root, 'stubs/java'), os.path.join(bdir, 'generated-sources/r')]
    while True:
        files = []
        for r in roots:
            for dp, _, fs in os.walk(r):
                for f in fs:
                    p = os.path.join(dp, f)
                    if f.endswith('.java') and os.path.relpath(p, roots[0]) not in bad:
                        files.append(p)
        argfile = os.path.join(bdir, 'javac-files.txt')
        open(argfile, 'w').write('\n'.join(files))
        out = os.path.join(bdir, 'javac-check')
        r = subprocess.run(['javac', '-proc:full', '-processorpath', lombok, '-nowarn', '-Xmaxerrs', '100000', '-encoding', 'UTF-8',
                            '--release', '17', '-d', out, '-cp', cp, '@' + argfile], capture_output=True, text=True)
        new = {}
        for m in re.finditer(r'^' + re.escape(roots[0]) + r'/(\S+\.java):\d+: error: (.*)$', r.stderr, re.M):
            new.setdefault(m.group(1), m.group(2)[:150])
        if not new:
            return bad
        add_importers(new, d, importers, lambda g: g.endswith('.java') and g not in bad)
        bad.update(new)
        print('  javac round:', len(new), 'Java files left out', flush=True)


def main():
    header = [l for l in open(listf) if l.startswith('#')]
    d, importers = decls()  # the sources don't change while the list shrinks
    rounds = 0
    while True:
        rounds += 1
        bad = collections.OrderedDict()
        cur = read_list()
        pre = precheck(cur, d) if os.path.exists(os.path.join(bdir, 'aapt-inputs.txt')) else {}
        if pre:
            bad.update(pre)
        else:
            shutil.rmtree(os.path.join(bdir, 'classes'), ignore_errors=True)  # no class of a file left out may stay
            r = subprocess.run(['mvn', '-B', '-q', 'compile', '-Dbuild.dir=' + bdir], cwd=root, capture_output=True,
                               text=True, env={**os.environ, 'MAVEN_OPTS': os.environ.get('MAVEN_OPTS', '-Xmx12g -Xss8m')})
            for line in r.stdout.splitlines():
                line = re.sub(r'\x1b\[[0-9;]*m', '', line)
                m = ERR.match(line)
                if m and m.group(1) not in bad:
                    bad[m.group(1)] = m.group(2).strip()[:150]
            for m in re.finditer(r'File being compiled: ' + re.escape(bdir) + r'/src/(\S+)', r.stdout):
                bad.setdefault(m.group(1), 'kotlinc fails on it: a Java class it uses does not compile yet')
            if r.returncode == 0:
                print('round', rounds, 'build passes;', len(cur), 'files on the list'); return 0
            if not bad:
                print('build fails with no file to leave out:'); print('\n'.join(r.stdout.splitlines()[-40:])); return 1
        if not pre and bad and all(f.endswith('.java') for f in bad):
            bad.update(javac_rounds(bad, d, importers))
        add_importers(bad, d, importers, lambda g: g not in cur)
        for f, why in bad.items():
            if f in d and f not in cur:
                cur[f] = 'does not compile yet: ' + why.replace('\t', ' ')
        with open(listf, 'w') as o:
            o.writelines(header)
            for p, why in cur.items():
                o.write(p + '\t' + why + '\n')
        print('round', rounds, ':', len(bad), 'files left out;', len(cur), 'on the list', 'precheck' if pre else '', flush=True)

sys.exit(main())
