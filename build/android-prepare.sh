#!/usr/bin/env bash
# Prepares the Android side of the Maven build (run by maven-antrun at generate-sources):
#  1. target/src: the app's sources from src/main/java, less the files build/out-of-build.txt names;
#  2. every AAR from target/aar-files unzipped, its classes put into target/classes;
#  3. Debian's aapt links src/main/res with the AARs' (sanitized) res against framework-res.apk and writes
#     R.java for the app and each library package, and the resource apk Robolectric reads.
set -euo pipefail
base=$1
target=$2
here=$(cd "$(dirname "$0")" && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$target/classes" "$target/aar" "$target/aar-res" "$target/android" "$target/generated-sources/r"

# 1. sources in the build
rm -rf "$target/src"
cp -rs "$base/src/main/java" "$target/src"
if [ -f "$here/out-of-build.txt" ]; then
  grep -v '^\s*#' "$here/out-of-build.txt" | grep -v '^\s*$' | while read -r p; do
    rm -rf "$target/src/"$p
  done
fi

# 2. AARs
for aar in "$target"/aar-files/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$target/aar/$name"
  [ -f "$dir/.done" ] && continue
  rm -rf "$dir" && mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] || continue
    tmp=$(mktemp -d)
    unzip -q -o "$jar" -d "$tmp"
    if [ -d "$tmp/META-INF" ]; then
      for m in "$tmp"/META-INF/*.kotlin_module; do
        [ -f "$m" ] && mv "$m" "$tmp/META-INF/${name}__$(basename "$m")"
      done
    fi
    cp -r "$tmp"/. "$target/classes/"
    rm -rf "$tmp"
  done
  if [ -d "$dir/res" ]; then
    python3 "$here/sanitize_res.py" "$dir/res" "$target/aar-res/$name" "$target/android/android29-attrs.txt" "$framework"
  fi
  touch "$dir/.done"
done

# 3. resources
stamp="$target/android/.aapt-stamp"
if [ -f "$stamp" ] && [ -z "$(find "$base/src/main/res" "$base/src/main/AndroidManifest.xml" "$base/pom.xml" "$here" -newer "$stamp" 2>/dev/null | head -1)" ]; then
  exit 0
fi
args=()
pkgs=(net.cynefen.photopicker)
for dir in "$target"/aar/*/; do
  name=$(basename "$dir")
  [ -d "$target/aar-res/$name" ] && args+=(-S "$target/aar-res/$name")
  if [ -s "$dir/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
rm -rf "$target/generated-sources/r" && mkdir -p "$target/generated-sources/r"
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${args[@]}" \
  -I "$framework" \
  -J "$target/generated-sources/r" \
  --extra-packages "$extra" \
  "${assets[@]}" \
  -F "$target/android/resources.ap_"
python3 "$here/patch_r.py" "$target/generated-sources/r"
touch "$stamp"
