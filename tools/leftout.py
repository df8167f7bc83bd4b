#!/usr/bin/env python3
"""Recomputes the pom's out-for-now list: starts from every file of src/main/java that is not
left out for good, compiles, leaves out each file with an error, and repeats until the build
passes. Then writes the list into the pom and the README ("Out for now")."""
import os, re, subprocess, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = os.path.join(ROOT, "src", "main", "java")
POM = os.path.join(ROOT, "pom.xml")
README = os.path.join(ROOT, "README.md")
NOW_MARK = "<!-- Out for now: does not compile yet. -->"
ERROR = re.compile(r"\[ERROR\] (?:file://)?\S*?/build-src/(\S+?\.(?:kt|java)):")


def out_for_good(pom):
    return re.findall(r'<exclude name="([^"]+)"/>', pom)


def write_pom(now):
    pom = open(POM).read()
    start = pom.index(NOW_MARK) + len(NOW_MARK)
    end = pom.index("</fileset>", start)
    lines = "".join('\n                    <exclude name="%s" unless="all"/>' % f for f in sorted(now))
    open(POM, "w").write(pom[:start] + lines + "\n                  " + pom[end:])


def write_readme(now):
    groups = {}
    for f in sorted(now):
        folder, name = f.rsplit("/", 1) if "/" in f else (".", f)
        groups.setdefault(folder, []).append(name)
    lines = ["- `%s/`: %s" % (folder, ", ".join(names)) for folder, names in groups.items()]
    lines = lines or ["- none: every file outside the out-for-good list compiles."]
    text = open(README).read()
    start = text.index("<!-- out-for-now -->") + len("<!-- out-for-now -->")
    end = text.index("<!-- /out-for-now -->")
    open(README, "w").write(text[:start] + "\n" + "\n".join(lines) + "\n" + text[end:])


def main():
    good = out_for_good(open(POM).read())
    def is_good(f):
        return any(f == g or (g.endswith("/**") and f.startswith(g[:-2])) for g in good)
    now = set()
    while True:
        write_pom(now)
        result = subprocess.run(["mvn", "-B", "compile", "-Dmaven.compiler.failOnError=false"],
                                cwd=ROOT, capture_output=True, text=True)
        bad = set(ERROR.findall(result.stdout)) - now
        print("%d left out, %d more with errors" % (len(now), len(bad)), flush=True)
        if not bad:
            if "BUILD SUCCESS" not in result.stdout:
                sys.exit(result.stdout[-4000:])
            break
        now |= bad
    all_files = [os.path.relpath(os.path.join(d, f), SRC) for d, _, fs in os.walk(SRC) for f in fs]
    assert all(not is_good(f) for f in now)
    write_readme(now)
    print("%d of %d files left out for now" % (len(now), len([f for f in all_files if not is_good(f)])))


if __name__ == "__main__":
    main()
