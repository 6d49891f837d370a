#!/usr/bin/env bash
# Android step of the Maven build (run by maven-antrun-plugin in generate-sources; all paths come from pom.xml).
# 1. unzips every AAR copied by maven-dependency-plugin and puts its classes.jar (and libs/*.jar) into the
#    classes dir (test-scope AARs into the test-classes dir);
# 2. rewrites the three aapt-v1 incompatibilities in the unpacked library res;
# 3. runs ONE `aapt package`: the resource apk for Robolectric plus R.java (final int ids) for the app package,
#    every library package that has resources.
set -euo pipefail

die() { echo "android-prep: ERROR: $*" >&2; exit 1; }

declare -A opt=()
while [ $# -gt 0 ]; do
  case "$1" in
    --*) [ $# -ge 2 ] || die "option $1 needs a value"; opt[${1#--}]="$2"; shift 2 ;;
    *) die "unexpected argument: $1" ;;
  esac
done
need() { [ -n "${opt[$1]:-}" ] || die "missing option --$1"; echo "${opt[$1]}"; }

aar_main=$(need aar-main)          # AARs of scope compile/runtime (copy-dependencies)
aar_test=$(need aar-test)          # AARs of scope test/provided
unpack=$(need unpack)              # where the AARs are unzipped
classes=$(need classes)
test_classes=$(need test-classes)
gen=$(need gen)                    # R.java source root
apk=$(need apk)                    # resources.ap_
manifest=$(need manifest)
res=$(need res)
assets=${opt[assets]:-}
framework=$(need framework)
package=$(need package)
res_skip=${opt[res-skip]:-}        # space-separated globs of AAR names whose res are not linked

command -v aapt >/dev/null || die "aapt not found: apt-get install -y --no-install-recommends aapt android-framework-res unzip"
[ -f "$framework" ] || die "framework resources not found: $framework (Debian package android-framework-res)"
[ -f "$manifest" ] || die "app manifest not found: $manifest"
[ -d "$res" ] || die "app resource dir not found: $res"
manifest_package=$(sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$manifest" | head -n 1)
[ "$manifest_package" = "$package" ] || die "package=\"$manifest_package\" in $manifest differs from android.package=$package in pom.xml"

extract_jar() { # jar, destination dir
  mkdir -p "$2"
  if command -v unzip >/dev/null; then
    unzip -qo "$1" -d "$2"
  else
    (cd "$2" && jar xf "$(realpath "$1")")
  fi
}

unpack_aars() { # dir of .aar files, classes dir
  local from=$1 into=$2 aar name dir stamp
  mkdir -p "$into/.aar-stamps"
  [ -d "$from" ] || return 0
  for aar in "$from"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    dir=$unpack/$name
    if [ ! -f "$dir/.unpacked" ] || [ "$aar" -nt "$dir/.unpacked" ]; then
      rm -rf "$dir"
      extract_jar "$aar" "$dir"
      fix_res "$dir/res"
      touch "$dir/.unpacked"
    fi
    # the stamp lives in the classes dir: a wiped classes dir means a fresh extraction
    stamp=$into/.aar-stamps/$name
    if [ ! -f "$stamp" ] || [ "$dir/.unpacked" -nt "$stamp" ]; then
      [ -f "$dir/classes.jar" ] && extract_jar "$dir/classes.jar" "$into"
      for jar in "$dir"/libs/*.jar; do
        [ -e "$jar" ] && extract_jar "$jar" "$into"
      done
      touch "$stamp"
    fi
  done
}

fix_res() { # unpacked library res dir
  [ -d "$1" ] || return 0
  local f
  # 1. aapt v1 knows no <id name=".."/> tag
  # 2. constraintlayout re-declares android: attrs with a format inside declare-styleable
  find "$1" -path '*/values*/*.xml' -type f -print0 | while IFS= read -r -d '' f; do
    sed -i -e 's#<id name="\([^"]*\)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
           -e 's#<id name="\([^"]*\)"[[:space:]]*>[[:space:]]*</id>#<item type="id" name="\1"/>#g' \
           -e 's#\(<attr[[:space:]][^>]*name="android:[^"]*"\)[[:space:]]\+format="[^"]*"#\1#g' \
           -e 's#\(<attr\)[[:space:]]\+format="[^"]*"\([[:space:]]\+name="android:\)#\1\2#g' "$f"
  done
  # 3. forward references to ids (aapt2 accepts "@id/x" before x is declared)
  find "$1" -path '*/layout*/*.xml' -type f -exec sed -i -e 's#"@id/#"@+id/#g' {} +
}

mkdir -p "$unpack" "$classes" "$test_classes"
unpack_aars "$aar_main" "$classes"
unpack_aars "$aar_test" "$test_classes"

# library res dirs (alphabetical by AAR name) and their R packages
lib_args=()
packages=()
if [ -d "$aar_main" ]; then
  for aar in "$aar_main"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    dir=$unpack/$name
    skip=
    for glob in $res_skip; do
      # shellcheck disable=SC2053
      [[ $name == $glob ]] && skip=1
    done
    [ -z "$skip" ] || continue
    [ -d "$dir/res" ] && [ -n "$(find "$dir/res" -type f -print -quit)" ] || continue
    lib_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  done
fi
extra=$(printf '%s\n' "${packages[@]}" | grep -v -x -F "$package" | grep . | sort -u | paste -sd: -)

rm -rf "$gen"
mkdir -p "$gen" "$(dirname "$apk")"
cmd=(aapt package -f -m --auto-add-overlay -M "$manifest" -S "$res" "${lib_args[@]}"
     -I "$framework" -J "$gen" -F "$apk")
[ -n "$extra" ] && cmd+=(--extra-packages "$extra")
[ -n "$assets" ] && [ -d "$assets" ] && cmd+=(-A "$assets")
"${cmd[@]}" || die "aapt package failed (command: ${cmd[*]})"
echo "android-prep: $(( ${#lib_args[@]} / 2 )) library res dirs linked; R.java for $package${extra:+:$extra}"
