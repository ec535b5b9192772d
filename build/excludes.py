#!/usr/bin/env python3
"""Shrinks pom.xml's exclusion list: tries the excluded sources named on the command line (default: all
excluded ones except the library copies listed in README.md), drops every file with javac errors until
the rest compiles together, and rewrites the list between EXCLUDES-BEGIN and EXCLUDES-END.
Run from the project's root after `mvn -q generate-sources` (which writes target/classpath.txt)."""
import os, re, subprocess, sys, tempfile

pom = open('pom.xml').read()
excluded = set('src/main/java/' + e for e in re.findall(r'<exclude>([^<]+)</exclude>', pom))
readme = open('README.md').read()
m = re.search(r'### Copies of library internals that nothing reaches.*?\n\n.*?\n\n(.*?)\n', readme, re.S)
library = set(n.strip() for n in m.group(1).split(',')) if m else set()
roots = ["src/main/java", "stubs", "target/generated-sources/r"]
files = sorted(os.path.join(d, f) for r in roots if os.path.isdir(r) for d, _, fs in os.walk(r) for f in fs if f.endswith('.java'))
tried = set(os.path.normpath(a) for a in sys.argv[1:]) or set(f for f in excluded if os.path.basename(f)[:-5] not in library)
out = set(f for f in excluded if f not in tried)
cp = open('target/classpath.txt').read().strip()
tmp = tempfile.mkdtemp()
while True:
    cur = [f for f in files if f not in out]
    open(tmp + '/args', 'w').write('\n'.join(cur))
    r = subprocess.run(['javac', '-proc:none', '-nowarn', '-encoding', 'UTF-8', '-Xmaxerrs', '1000000', '-implicit:none',
                        '-d', tmp + '/cls', '-cp', cp, '@' + tmp + '/args'], capture_output=True, text=True)
    bad = set(os.path.normpath(m.group(1)) for m in re.finditer(r'^(\S+\.java):\d+: error:', r.stderr, re.M))
    print(f'{len(cur)} files, {len(bad)} with errors', file=sys.stderr)
    if not bad:
        break
    out |= bad
body = ''.join(f'            <exclude>{f[len("src/main/java/"):]}</exclude>\n' for f in sorted(out) if f.startswith('src/main/java/'))
a = pom.index('\n', pom.index('<!-- EXCLUDES-BEGIN')) + 1
b = pom.index('            <!-- EXCLUDES-END')
open('pom.xml', 'w').write(pom[:a] + body + pom[b:])
print(len(out), 'excluded')
