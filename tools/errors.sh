#!/usr/bin/env bash
# Compiles every file that is not left out for good, without stopping at the first failure,
# and prints the compiler's errors per file (Kotlin first, then Java), with a count per file.
# When kotlinc fails, a second pass compiles the Java files without the Kotlin classes, so it
# also names them as missing.
cd "$(dirname "$0")/.." || exit 1
mkdir -p target
mvn -B -Dall compile > target/errors-kotlin.log 2>&1
if grep -q 'kotlin-maven-plugin.*Compilation failure' target/errors-kotlin.log; then
    mvn -B -Dall -Dkotlin.phase=none -Dmaven.compiler.failOnError=false compile > target/errors-java.log 2>&1
else
    : > target/errors-java.log
fi
python3 - <<'PY'
import re
from collections import OrderedDict
files = OrderedDict()
last = None
pat = re.compile(r'\[(?:ERROR|WARNING)\] (?:file://)?\S*?/build-src/(\S+?\.(?:kt|java)):\[?(\d+)[,:](\d+)\]? (.*)')
for log in ("target/errors-kotlin.log", "target/errors-java.log"):
    for line in open(log, errors="replace"):
        if line.startswith("  symbol:") and last is not None:
            last[-1] += " (" + line.strip() + ")"
            continue
        last = None
        m = pat.match(line.strip()) if line.startswith("[ERROR]") else None
        if m:
            last = files.setdefault(m.group(1), [])
            last.append("%s:%s %s" % (m.group(2), m.group(3), m.group(4)))
for f, errs in files.items():
    print("== %s (%d)" % (f, len(errs)))
    for e in errs:
        print("   " + e)
print("\n%d files with errors" % len(files))
PY
