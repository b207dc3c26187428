#!/usr/bin/env bash
# Unpacks the AAR dependencies (Maven puts no AAR on a class path) and compiles the resources with aapt:
# main AARs' classes go into target/classes, test AARs' into target/test-classes, R classes into
# target/generated-sources/r and the resource package for Robolectric into target/resources.ap_
# ($1: the build directory, target by default).
set -euo pipefail
cd "$(dirname "$0")/.."
T=${1:-target}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
APP_PACKAGES="com.renteto.parents.x:com.renteto.parents.x.business.invoice:com.renteto.parents.x.business.students:com.renteto.parents.x.app.wrapper"

unpack() { # $1 = aar dir, $2 = classes output
    mkdir -p "$2"
    for aar in "$T/aars/$1"/*.aar; do
        [ -e "$aar" ] || continue
        local dir="$T/aars/unpacked/$(basename "$aar" .aar)"
        if [ ! -d "$dir" ]; then
            mkdir -p "$dir"
            unzip -qo "$aar" -d "$dir"
        fi
        for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
            [ -e "$jar" ] || continue
            unzip -qo "$jar" -x "META-INF/*" -d "$2" 2>/dev/null || [ $? -eq 11 ]
        done
    done
}
if [ -z "${RES_ONLY:-}" ]; then
    unpack main "$T/classes"
    unpack test "$T/test-classes"
fi

RES_ARGS=()
PACKAGES="$APP_PACKAGES"
for aar in "$T/aars/main"/*.aar; do
    dir="$T/aars/unpacked/$(basename "$aar" .aar)"
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        RES_ARGS+=(-S "$dir/res")
    fi
    if [ -s "$dir/R.txt" ]; then
        pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
        PACKAGES="$PACKAGES:$pkg"
    fi
done
[ -d src/main/assets ] && ASSETS=(-A src/main/assets) || ASSETS=()
mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${RES_ARGS[@]}" \
    "${ASSETS[@]}" -I "$FRAMEWORK" -J "$T/generated-sources/r" -F "$T/resources.ap_" \
    --extra-packages "$PACKAGES"
