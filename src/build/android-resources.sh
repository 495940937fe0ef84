#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, phase generate-sources); see pom.xml.
# 1. unpacks each AAR listed by dependency:build-classpath into target/aars/<name>/
# 2. copies the AARs' classes (classes.jar, libs/*.jar) into target/classes
#    (test-only AARs, e.g. androidx.test:monitor, into target/test-classes)
# 3. runs aapt over src/main/res plus every AAR's res/ (as overlays), writing
#    R.java for the app and every AAR package, and the resource APK Robolectric reads.
set -euo pipefail

: "${AAPT:=aapt}"
: "${FRAMEWORK_RES:=/usr/share/android-framework-res/framework-res.apk}"
BASEDIR=$(cd "${BASEDIR:-.}" && pwd)
BUILD_DIR=${BUILD_DIR:-$BASEDIR/target}
MANIFEST=${MANIFEST:-$BASEDIR/src/main/AndroidManifest.xml}
RES_DIR=${RES_DIR:-$BASEDIR/src/main/res}
ASSETS_DIR=${ASSETS_DIR:-$BASEDIR/src/main/assets}
R_DIR=${R_DIR:-$BUILD_DIR/generated-sources/r}
RESOURCE_APK=${RESOURCE_APK:-$BUILD_DIR/resources.ap_}

command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "missing $FRAMEWORK_RES: apt-get install -y android-framework-res" >&2; exit 1; }

read_list() { # the ':'-separated file written by dependency:build-classpath
  if [ -s "$1" ]; then tr ':' '\n' < "$1" | sed '/^$/d'; fi
}

unpack() { # $1 = .aar -> prints the folder it was unpacked to
  # named <last group segment>-<file name>: android.arch.core:runtime and
  # android.arch.lifecycle:runtime are both runtime-1.1.1.aar
  local aar=$1 dir
  dir=$BUILD_DIR/aars/$(basename "$(dirname "$(dirname "$(dirname "$aar")")")")-$(basename "$aar" .aar)
  if [ ! -f "$dir/.unpacked" ] || [ "$aar" -nt "$dir/.unpacked" ]; then
    rm -rf "$dir" && mkdir -p "$dir"
    (cd "$dir" && jar xf "$aar") && touch "$dir/.unpacked"
  fi
  echo "$dir"
}

copy_classes() { # $1 = unpacked AAR folder, $2 = class output folder
  local jar
  mkdir -p "$2"
  for jar in "$1/classes.jar" "$1"/libs/*.jar; do
    if [ -f "$jar" ]; then (cd "$2" && jar xf "$jar"); fi
  done
  rm -f "$2/META-INF/MANIFEST.MF"
}

mapfile -t MAIN_AARS < <(read_list "$BUILD_DIR/aars-main.txt")
mapfile -t TEST_AARS < <(read_list "$BUILD_DIR/aars-test.txt")

res_args=() packages=()
for aar in "${MAIN_AARS[@]}"; do
  dir=$(unpack "$aar")
  copy_classes "$dir" "$BUILD_DIR/classes"
  if [ -d "$dir/res" ]; then res_args+=(-S "$dir/res"); fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n1)
  if [ -n "$pkg" ]; then packages+=("$pkg"); fi
done
for aar in "${TEST_AARS[@]}"; do
  case " ${MAIN_AARS[*]} " in *" $aar "*) continue ;; esac
  copy_classes "$(unpack "$aar")" "$BUILD_DIR/test-classes"
done

# R classes the code imports from library packages whose resources it carries itself
for pkg in ${APP_R_PACKAGES:-}; do packages+=("$pkg"); done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
assets_args=()
if [ -d "$ASSETS_DIR" ]; then assets_args=(-A "$ASSETS_DIR"); fi

mkdir -p "$R_DIR"
set -x
"$AAPT" package -f -m --auto-add-overlay \
  -M "$MANIFEST" \
  -I "$FRAMEWORK_RES" \
  -S "$RES_DIR" "${res_args[@]}" \
  "${assets_args[@]}" \
  -J "$R_DIR" \
  -F "$RESOURCE_APK" \
  ${extra:+--extra-packages "$extra"}
