#!/usr/bin/env python3
"""Adds back to each generated R.java the styleable indexes of android: attributes that the sanitizer
dropped (API 30+ attributes unknown to aapt's API 29 framework), as literal copies of their app-namespace
twins, since library code still reads them (ColorStateListItem_android_lStar)."""
import os
import re
import sys

DROPPED = {"ColorStateListItem": ["lStar"]}

for root, _, names in os.walk(sys.argv[1]):
    for name in names:
        if name != "R.java":
            continue
        path = os.path.join(root, name)
        with open(path, encoding="utf-8") as f:
            text = f.read()
        added = []
        for styleable, attrs in DROPPED.items():
            for attr in attrs:
                if f"int {styleable}_android_{attr}" in text:
                    continue
                m = re.search(rf"public static (?:final )?int {styleable}_{attr}\s*=\s*(\d+);", text)
                if not m:
                    if f"int[] {styleable}" in text:
                        print(f"WARNING: no twin for {styleable}_android_{attr} in {path}")
                    continue
                added.append(f"        public static final int {styleable}_android_{attr} = {m.group(1)};\n")
        if added:
            text = text.replace("public static final class styleable {\n",
                                "public static final class styleable {\n" + "".join(added), 1)
            with open(path, "w", encoding="utf-8") as f:
                f.write(text)
