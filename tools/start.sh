#!/usr/bin/env bash
# Starts the app: the stand-in server on this machine, then the app booted under Robolectric from its
# manifest with base_url pointing at the server; a PNG of each screen it shows goes to target/screens/.
# Optional: SERVER_PORT=8080 (default: any free port).
set -euo pipefail
cd "$(dirname "$0")/.."
exec mvn -B -ntp test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false -Dserver.port="${SERVER_PORT:-0}"
