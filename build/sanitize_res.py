#!/usr/bin/env python3
"""Copies an AAR's res folder into a form that Debian's aapt (v1, API 29 framework) links.

usage: sanitize_res.py <aar res dir> <output dir> <android29 attrs cache> <framework-res.apk>
Strips XML comments, writes <id> as <item type="id">, inlines @macro/, drops `format` from android: attrs,
writes N% dimens as items, skips -v30+ folders, writes "@id/ as "@+id/ outside values, and drops the
android: attributes that API 29's framework lacks.
"""
import os
import re
import subprocess
import sys

src, out, attrs_cache, framework = sys.argv[1:5]


def known_attrs():
    if not os.path.exists(attrs_cache):
        dump = subprocess.run(["aapt", "dump", "resources", framework], capture_output=True, text=True).stdout
        names = sorted(set(re.findall(r"spec resource 0x[0-9a-f]+ android:attr/(\w+):", dump)))
        with open(attrs_cache, "w") as f:
            f.write("\n".join(names) + "\n")
    with open(attrs_cache) as f:
        return set(l.strip() for l in f if l.strip())


KNOWN = known_attrs()


def unknown(name):
    return name not in KNOWN


def skipped(folder):
    m = re.search(r"-v(\d+)(-|$)", folder)
    return m is not None and int(m.group(1)) >= 30


files = []
for folder in sorted(os.listdir(src)):
    if skipped(folder):
        continue
    for name in sorted(os.listdir(os.path.join(src, folder))):
        files.append((folder, name))

macros = {}
texts = {}
for folder, name in files:
    path = os.path.join(src, folder, name)
    if not name.endswith(".xml"):
        texts[(folder, name)] = None
        continue
    with open(path, encoding="utf-8") as f:
        text = re.sub(r"<!--.*?-->", "", f.read(), flags=re.S)
    if folder.startswith("values"):
        for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', text):
            macros[m.group(1)] = m.group(2).strip()
    texts[(folder, name)] = text

for (folder, name), text in texts.items():
    dest_dir = os.path.join(out, folder)
    os.makedirs(dest_dir, exist_ok=True)
    dest = os.path.join(dest_dir, name)
    if text is None:
        with open(os.path.join(src, folder, name), "rb") as f, open(dest, "wb") as g:
            g.write(f.read())
        continue
    text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text)
    text = re.sub(r"@macro/([\w.]+)", lambda m: macros.get(m.group(1), m.group(0)), text)
    if folder.startswith("values"):
        text = re.sub(r"<id\s+name=\"([^\"]+)\"\s*/>", r'<item type="id" name="\1"/>', text)
        text = re.sub(r"<id\s+name=\"([^\"]+)\"\s*>([^<]*)</id>", r'<item type="id" name="\1">\2</item>', text)
        text = re.sub(r'<attr\s+format="[^"]*"\s+(name="android:\w+")', r"<attr \1", text)
        text = re.sub(r'(<attr\s+name="android:\w+")\s+format="[^"]*"', r"\1", text)
        text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item type="dimen" name="\1">\2</item>', text)

        def drop_attr(m):
            if unknown(m.group(1)):
                print(f"DROPPED {os.path.basename(src.rstrip('/res'))} android:{m.group(1)}")
                return ""
            return m.group(0)
        text = re.sub(r'\s*<attr name="android:(\w+)"\s*/>', drop_attr, text)
        text = re.sub(r'\s*<attr name="android:(\w+)"\s*>\s*</attr>', drop_attr, text)
        text = re.sub(r'\s*<item name="android:(\w+)"\s*>[^<]*</item>',
                      lambda m: "" if unknown(m.group(1)) else m.group(0), text)
    else:
        text = text.replace('"@id/', '"@+id/')
    text = re.sub(r'\s+android:(\w+)="[^"]*"', lambda m: "" if unknown(m.group(1)) else m.group(0), text)
    with open(dest, "w", encoding="utf-8") as f:
        f.write(text)
