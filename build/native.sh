#!/bin/bash
# Builds the Go stand-in for gomobile's libgojni.so (stubs/go) into <target dir>/native.
# Usage: bash build/native.sh <target dir>
set -euo pipefail
target="$(mkdir -p "$1" && cd "$1" && pwd)"
src="$(cd "$(dirname "$0")/../stubs/go" && pwd)"
out="$target/native/libgojni.so"
if [ -f "$out" ] && [ -z "$(find "$src" "$0" -newer "$out" -type f)" ]; then
    exit 0
fi
if [ -n "${HOME:-}" ] && mkdir -p "$HOME/.cache" 2>/dev/null && [ -w "$HOME/.cache" ]; then
    cache="$HOME/.cache"
else
    cache="$target/go-cache"
fi
export GOCACHE="$cache/go-build" GOPATH="$cache/gopath" GOPROXY=off CGO_ENABLED=1
JAVA_HOME="${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")}"
export CGO_CFLAGS="-I$JAVA_HOME/include -I$JAVA_HOME/include/linux"
mkdir -p "$target/native"
cd "$src"
go build -buildmode=c-shared -trimpath -ldflags="-s -w" -o "$out" .
rm -f "$target/native/libgojni.h"
