#!/usr/bin/env bash
# Android step of the Maven build (exec-maven-plugin, generate-sources). Args: <basedir> <target dir>
# 1. Links src/main/java into target/src-main, less the files named in build-tools/out-of-build.txt
#    (kept out for good) and build-tools/pending.txt (not yet brought in): kotlinc has no exclude list.
# 2. Unpacks the AARs listed by dependency:build-classpath (target/aars/{main,test}.txt), unzips their
#    classes.jar into target/classes (test AARs: target/test-classes), then runs aapt v1 (Debian `aapt`)
#    against framework-res.apk (API 29): R.java -> target/generated-sources/aapt, target/resources.ap_.
set -euo pipefail
basedir=$1 build=$2
aapt=${AAPT:-aapt}
framework=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
framework_api=${ANDROID_FRAMEWORK_API:-29}
command -v "$aapt" >/dev/null || { echo "no aapt: apt-get install aapt android-framework-res unzip" >&2; exit 1; }
[ -f "$framework" ] || { echo "no $framework: apt-get install android-framework-res" >&2; exit 1; }

src=$build/src-main
rm -rf "$src" && mkdir -p "$src"
(cd "$basedir/src/main/java" && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's#^\./##' | sort) > "$build/all-sources.txt"
patterns=$(cat "$basedir/build-tools/out-of-build.txt" "$basedir/build-tools/pending.txt" | sed -e 's/#.*//' -e 's/[[:space:]]*$//' | grep -v '^$' || true)
while IFS= read -r f; do
  skip=
  while IFS= read -r p; do [ -n "$p" ] && [[ $f == $p ]] && { skip=1; break; }; done <<< "$patterns"
  [ -n "$skip" ] && continue
  mkdir -p "$src/$(dirname "$f")" && ln -s "$basedir/src/main/java/$f" "$src/$f"
done < "$build/all-sources.txt"

extract() { # <zip> <dir>
  mkdir -p "$2"
  if command -v unzip >/dev/null; then unzip -q -o "$1" -d "$2"; else (cd "$2" && jar xf "$1"); fi
}

# Make aapt2-built library resources acceptable to aapt v1, without changing their meaning.
aapt1_compat() { # <res dir>
  local d v
  for d in "$1"/*-v[0-9]*; do
    v=$(basename "$d" | sed -nE 's/.*-v([0-9]+)(-.*)?$/\1/p')
    [ -n "$v" ] && [ "$v" -gt "$framework_api" ] && rm -rf "$d"
  done
  find "$1" -path '*/values*/*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
    -e 's#<dimen name="([^"]*)">([^<]*%)</dimen>#<item name="\1" type="dimen">\2</item>#g' {} +
  find "$1" -name '*.xml' ! -path '*/values*/*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
}

unpack() { # <list file> <unpack root> <classes dir>; prints the AAR directories in list order
  [ -s "$1" ] || return 0
  local aar dir jar n=0
  rm -rf "$2"
  mapfile -t aars < <(tr ':' '\n' < "$1")
  for aar in "${aars[@]}"; do
    n=$((n + 1)); dir=$2/$(printf '%03d' $n)-$(basename "$aar" .aar)
    extract "$aar" "$dir"
    [ -d "$dir/res" ] && aapt1_compat "$dir/res"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do [ -f "$jar" ] && extract "$jar" "$3"; done
    echo "$dir"
  done
  rm -f "$3/META-INF/MANIFEST.MF"
}

unpack "$build/aars/test.txt" "$build/aars/test" "$build/test-classes" >/dev/null
unpack "$build/aars/main.txt" "$build/aars/main" "$build/classes" > "$build/aars/main-dirs.txt"
mapfile -t libs < "$build/aars/main-dirs.txt"

res=(-S "$basedir/src/main/res")   # app first: with --auto-add-overlay the first definition wins
pkgs=()
for dir in "${libs[@]}"; do
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res+=(-S "$dir/res")
  [ -s "$dir/R.txt" ] && pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done
gen=$build/generated-sources/aapt
rm -rf "$gen" && mkdir -p "$gen"
assets=(); [ -d "$basedir/src/main/assets" ] && assets=(-A "$basedir/src/main/assets")
cmd=("$aapt" package -f -m --auto-add-overlay --non-constant-id -M "$basedir/src/main/AndroidManifest.xml"
     "${res[@]}" "${assets[@]}" -I "$framework" -J "$gen" -F "$build/resources.ap_"
     --extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)")
printf '%q ' "${cmd[@]}" > "$build/aapt-command.txt"
"${cmd[@]}"
